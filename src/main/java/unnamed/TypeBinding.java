/*
 * Runtime annotation that binds an annotated type or annotation type to a ValueConverter class.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.ANNOTATION_TYPE, ElementType.TYPE })
@DocumentedMarker
public @interface TypeBinding {
	Class<? extends ValueConverter> value();
}
