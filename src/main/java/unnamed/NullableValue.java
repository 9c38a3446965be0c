package unnamed;

import java.lang.annotation.Documented;

/**
 * Marks a value or result that may be null.
 */
@Documented
public @interface NullableValue {
}
