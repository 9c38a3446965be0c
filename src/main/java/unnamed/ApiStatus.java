package unnamed;

/**
 * Limits the use of a type or member to the given scopes, e.g.
 * {@code @ApiStatus(ApiStatus.Scope.LIBRARY)}.
 */
public @interface ApiStatus {

    Scope[] value();

    /** The scopes a use can be limited to. */
    enum Scope {
        LIBRARY,
        LIBRARY_GROUP,
        LIBRARY_GROUP_PREFIX,
        SUBCLASSES
    }
}
