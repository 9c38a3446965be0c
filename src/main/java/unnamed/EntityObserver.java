/*
 * Marks methods with the entity classes they observe. The annotation is kept in class files but is
 * not visible at runtime, and it has matching Kotlin retention and target.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.FUNCTION)
public @interface EntityObserver {

    /**
     * Defaults to an empty array, so no classes are listed unless given.
     */
    Class<?>[] observedEntities() default {};

}
