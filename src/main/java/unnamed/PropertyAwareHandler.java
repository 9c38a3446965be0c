package unnamed;

import org.xml.sax.ContentHandler;

/**
 * The handler a {@link ParserFactory} makes for a source and its properties. Written from its
 * callers.
 */
public interface PropertyAwareHandler extends ContentHandler {
}
