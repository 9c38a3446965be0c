package unnamed;

/**
 * Limits the use of a type or member to the given scope.
 */
public @interface ApiRestriction {
    Scope[] value();

    /** The scopes a use can be limited to. */
    enum Scope {
        LIBRARY,
        LIBRARY_GROUP_PREFIX
    }
}
