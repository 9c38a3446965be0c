package unnamed;

import org.xml.sax.ErrorHandler;

/**
 * The context an {@link AttributeAwareHandler} works in: the error handler, the registry of
 * namespaces, and the stack of handlers that later events go to. Written from its callers.
 */
public interface SourceLocator {
    ErrorHandler getErrorHandler();

    ElementRegistry getRegistry();

    /** Makes handler receive the following events. */
    void pushHandler(AttributeAwareHandler handler);
}
