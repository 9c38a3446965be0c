package unnamed;

import java.lang.annotation.Documented;

/**
 * An obfuscated name some operators use for an annotation that marks a value that must not be null.
 */
@Documented
public @interface OO8u3007u3007Ou30078O {
}
