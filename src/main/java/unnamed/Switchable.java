/*
 * Runtime-retained annotation for methods, fields and other annotations. It carries a boolean flag
 * that defaults to true when omitted.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.ANNOTATION_TYPE, ElementType.METHOD, ElementType.FIELD  })
@DocumentedMarker
public @interface Switchable
{
    /**
     * Switchable flag.
     */
    boolean value() default true;
}
