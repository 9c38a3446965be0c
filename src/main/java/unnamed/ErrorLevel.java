/*
 * Meta-annotation, applicable only to other annotation types, that carries a WARNING or ERROR
 * level defaulting to ERROR. It is kept in class files but not visible at runtime, with matching
 * Kotlin retention and target.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
public @interface ErrorLevel {
    Level level() default Level.ERROR;

    enum Level {

        WARNING,
        ERROR
    }
}
