/*
 * Marker annotation with no members, allowed only on methods or Kotlin functions, and recorded in
 * the class file but not kept for reflection at run time.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@kotlin.annotation.Target(
   allowedTargets = {AnnotationTarget.FUNCTION}
)
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@Target({ElementType.METHOD})
public @interface FunctionMarker {
}
