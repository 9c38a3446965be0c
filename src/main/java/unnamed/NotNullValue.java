package unnamed;

import java.lang.annotation.Documented;

/**
 * Marks a value that must not be null.
 */
@Documented
public @interface NotNullValue {
}
