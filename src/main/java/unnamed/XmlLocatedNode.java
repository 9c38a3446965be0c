/*
 * Node that records the XML system and public identifiers and the SAX locator of where it was
 * parsed, with its key set to the default.
 */
package unnamed;

import org.xml.sax.Locator;

public class XmlLocatedNode extends BaseNode {
    public final String systemId;
    public final String publicId;
    /**
     * Transient, so it is left out if the node is serialized.
     */
    public transient Locator locator;

    public XmlLocatedNode(FlowOperations operator, String systemId, String publicId, Locator locator) {
        this.locator = locator;
        this.systemId = systemId;
        this.publicId = publicId;
        this.key = BaseKey.defaultKey;
    }
}
