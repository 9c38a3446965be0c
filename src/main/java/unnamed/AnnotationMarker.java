package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks an annotation type; BindingField carries it.
 */
@Target(ElementType.ANNOTATION_TYPE)
public @interface AnnotationMarker {
}
