/*
 * Class-level annotation carrying two string attributes, both defaulting to empty. It is kept in
 * class files but not at runtime, for both Java and Kotlin.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = { AnnotationTarget.CLASS })
public @interface LayoutViewName {
    String value() default "";
    String viewName() default "";
}
