/*
 * Marks types with lists of module and extension names, both empty by default; kept in class files
 * but not visible to runtime reflection.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@interface Registration {
    String[] modules() default { };
    String[] extensions() default { };
}
