package unnamed;

import java.lang.annotation.Documented;

/**
 * Marks a parameter or result that must not be null.
 */
@Documented
public @interface RxNonNull {
}
