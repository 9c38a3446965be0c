package unnamed;

/**
 * Names the scope a type is meant to be used in, e.g. {@code @UsageScope(UsageScope.Scope.LIBRARY)}.
 */
public @interface UsageScope {

    Scope[] value();

    /** The scopes a use can be limited to. */
    enum Scope {
        LIBRARY
    }
}
