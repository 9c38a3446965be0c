package unnamed;

import org.xml.sax.Attributes;

/**
 * The name and the attributes of a start tag. Written from its callers.
 */
public class ElementName {
    public final String namespaceUri;
    public final String localName;
    /** The qualified name. */
    public final String name;
    public final Attributes attributes;

    public ElementName(String namespaceUri, String localName, String name, Attributes attributes) {
        this.namespaceUri = namespaceUri;
        this.localName = localName;
        this.name = name;
        this.attributes = attributes;
    }

    /** The value of the attribute of this qualified name, or null. */
    public String getValue(String qName) {
        return attributes.getValue(qName);
    }

    /** The value of the attribute of this namespace and local name, or null. */
    public String getValue(String namespaceUri, String localName) {
        return attributes.getValue(namespaceUri, localName);
    }
}
