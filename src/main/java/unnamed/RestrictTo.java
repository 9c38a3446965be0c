package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an API meant only for the given scopes.
 */
@Retention(RetentionPolicy.CLASS)
public @interface RestrictTo {
    Scope[] value();

    /** Who may use the API. */
    enum Scope {
        LIBRARY,
        LIBRARY_GROUP_PREFIX
    }
}
