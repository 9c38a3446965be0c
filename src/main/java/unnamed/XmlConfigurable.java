package unnamed;

import org.xml.sax.SAXNotRecognizedException;

/**
 * Answers SAX-style feature and property queries. Written from its callers.
 */
public interface XmlConfigurable {
    boolean getFeature(String name) throws SAXNotRecognizedException;

    Object getProperty(String name) throws SAXNotRecognizedException;
}
