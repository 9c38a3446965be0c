/*
 * Marks types and methods with a marker kept in class files but not visible to runtime reflection.
 * The Kotlin meta-annotations give Kotlin code the same retention and targets, and it is itself
 * annotated with ErrorLevel.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.FUNCTION})
@ErrorLevel
public @interface MarkerAnnotation {
}
