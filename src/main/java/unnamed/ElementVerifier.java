package unnamed;

/**
 * An {@link ElementAttribute} that accepts only some element names. Written from its callers.
 */
public interface ElementVerifier extends ElementAttribute {
    NamespaceMatcher getNamespaces();
}
