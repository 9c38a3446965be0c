package unnamed;

/**
 * The datatype library of the XML Schema datatypes namespace. Written from its callers, which call
 * no member.
 */
public class XmlSchemaLibrary implements DatatypeLibrary {
}
