package unnamed;

/**
 * Matches a type name; {@link CompositeResolver} tries several in turn.
 */
public interface NameResolver {

    /** Returns the match for typeName, or null if it does not match. */
    NameMatch resolve(String typeName);
}
