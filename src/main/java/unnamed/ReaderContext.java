package unnamed;

import java.net.URI;
import java.net.URISyntaxException;
import org.xml.sax.Locator;

/**
 * The reader the StateHandlers of a document work for: it knows where the reader is, reports
 * errors, makes child states and keeps the stack of handlers. Written from its callers.
 */
public abstract class ReaderContext {

    /** Where the reader is in the document, or null. */
    public abstract Locator getLocator();

    /** Reports the error of a message key with one argument. */
    public abstract void reportError(String key, String arg);

    /** Makes the state a child handler of parent builds for newState. */
    public abstract BaseKey createChildState(StateHandler parent, BaseKey newState);

    /** Removes the current handler; the events go back to the one before. */
    public abstract void popHandler();

    /** Resolves relative against base; a null base leaves relative as it is. */
    public String combineBaseUri(String base, String relative) {
        if (base == null) {
            return relative;
        }
        try {
            return new URI(base).resolve(new URI(relative)).toString();
        } catch (URISyntaxException e) {
            return relative;
        }
    }
}
