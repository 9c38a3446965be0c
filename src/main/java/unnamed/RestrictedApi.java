package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an API meant only for the given scope.
 */
@Retention(RetentionPolicy.CLASS)
public @interface RestrictedApi {

    Scope value();

    /** Who may use the API. */
    enum Scope {
        LIBRARY
    }
}
