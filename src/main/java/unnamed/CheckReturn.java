package unnamed;

import java.lang.annotation.Documented;

/**
 * Marks a method whose result should be used.
 */
@Documented
public @interface CheckReturn {
}
