package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated float or double lies in from..to (both inclusive).
 */
@Retention(RetentionPolicy.CLASS)
public @interface FloatRange {

    double from() default Double.NEGATIVE_INFINITY;

    double to() default Double.POSITIVE_INFINITY;
}
