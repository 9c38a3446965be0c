package unnamed;

/**
 * The namespace URI of the XML Schema built-in datatypes, under the two names the datatype files
 * use. Written from its callers.
 */
public final class XmlSchemaNamespace {
    public static final String NAMESPACE = "http://www.w3.org/2001/XMLSchema";
    public static final String DEFAULT = NAMESPACE;

    private XmlSchemaNamespace() {
    }
}
