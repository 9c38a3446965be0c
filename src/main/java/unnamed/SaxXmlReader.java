package unnamed;

import javax.xml.transform.Source;
import org.xml.sax.InputSource;

/**
 * A reader that is the first state of a document: it parses a source into an {@link XmlResult}.
 * Written from its callers (SaxXmlParser, ReleaseAwareTask).
 */
public abstract class SaxXmlReader extends StateHandler {
    /** Makes the state each parse starts in. */
    public StateFactory config;

    public abstract void parseSource(Source source, XmlEntityResolver resolver);

    public abstract void parseInputSource(InputSource source, XmlEntityResolver resolver);

    /** Ends the document; called once, after the last parse. */
    public abstract void finishDocument();

    public abstract XmlResult getResult();

    /** Lets go of what the reader holds. */
    public abstract void release();
}
