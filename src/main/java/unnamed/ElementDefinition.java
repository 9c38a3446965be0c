package unnamed;

/**
 * What a namespace is registered with: its verifiers, and the handler made for them. Written from
 * its callers.
 */
public interface ElementDefinition {
    ElementAttribute[] getVerifiers();

    AttributeAwareHandler create(String namespaceUri, ElementAttribute[] verifiers);
}
