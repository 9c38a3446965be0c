/*
 * Declares a marker annotation, kept at runtime, that can be placed on fields or on other
 * annotation types.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.FIELD})
@AnnotationMarker
public @interface BindingField {
}
