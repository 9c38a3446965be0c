/*
 * Marker annotation restricted to methods; without a Retention it defaults to class-file
 * retention.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface MethodOnly {
}
