package unnamed;

/**
 * Finds the {@link ElementDefinition} of a namespace, or null. Written from its callers.
 */
public interface ElementRegistry {
    ElementDefinition lookup(String namespaceUri);
}
