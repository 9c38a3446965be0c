/*
 * Marks methods with a tag that can be read through reflection at runtime; an unspecified tag
 * defaults to DEFAULT_TAG.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RxBusSubscribe {
    String DEFAULT_TAG = "rxbus_default_tag";

    String value() default DEFAULT_TAG;
}
