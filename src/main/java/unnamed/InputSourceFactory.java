package unnamed;

import java.io.StringReader;
import org.xml.sax.InputSource;

/**
 * Makes InputSources. Written from its callers.
 */
public final class InputSourceFactory {
    private InputSourceFactory() {
    }

    /** An InputSource that reads the characters of s. */
    public static InputSource fromString(String s) {
        return new InputSource(new StringReader(s));
    }
}
