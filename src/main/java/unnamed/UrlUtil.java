package unnamed;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import org.xml.sax.InputSource;

/**
 * URL helpers. Written from its callers.
 */
final class UrlUtil {
    private UrlUtil() {
    }

    /**
     * Opens url and returns an InputSource for its stream, with the URL as system id.
     *
     * @param useCaches whether the connection may use a cached copy
     */
    static InputSource openSource(URL url, boolean useCaches) throws IOException {
        URLConnection connection = url.openConnection();
        connection.setUseCaches(useCaches);
        InputSource source = new InputSource(connection.getInputStream());
        source.setSystemId(url.toExternalForm());
        return source;
    }
}
