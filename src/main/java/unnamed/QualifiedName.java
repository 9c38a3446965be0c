package unnamed;

/**
 * A name in a namespace, with flags. Written from its callers (FlaggedQName).
 */
public interface QualifiedName {
    String getNamespaceUri();

    String getName();

    /** Whether any bit of flag is set for this name. */
    boolean hasFlag(int flag);
}
