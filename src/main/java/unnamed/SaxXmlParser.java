/*
 * Wraps a reader that builds a result from XML given as a string, a Source or an InputSource, each
 * parse getting a resolver with a fresh context from the reader's config; getResult finishes the
 * document before returning the reader's result.
 */
package unnamed;

import javax.xml.transform.Source;

import org.xml.sax.InputSource;
import org.xml.sax.helpers.LocatorImpl;

public class SaxXmlParser {
    private final SaxXmlReader reader;
    private boolean finished = false;
     public SaxXmlParser(SaxXmlReader parser) {
        reader = parser;
        // A locator is set up front so the reader has one before any parse starts.
        reader.setDocumentLocator(new LocatorImpl());
    }
    public final void parseString(String chars) {
        parseInputSource(InputSourceFactory.fromString(chars));
    }
    public void finish() {
        // The flag makes finishDocument run at most once, however often finish or getResult is
        // called.
        if (!finished) {
            finished = true;
            reader.finishDocument();
        }
    }
    public void parseSource(Source source) {
        reader.parseSource(source, new XmlEntityResolver(reader.config.createContext(null)));
    }
    public void parseInputSource(InputSource source) {
        reader.parseInputSource(source, new XmlEntityResolver(reader.config.createContext(null)));
    }
    public final XmlResult getResult() {

        finish();

        return reader.getResult();
    }
    public final SaxXmlReader getReader() {
        return reader;
    }
}
