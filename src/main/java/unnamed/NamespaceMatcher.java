package unnamed;

/**
 * Tells whether an element name (namespace URI and local name) is accepted. Written from its
 * callers.
 */
public interface NamespaceMatcher {
    boolean matches(String namespaceUri, String localName);
}
