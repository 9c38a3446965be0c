package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated int or long lies in from..to (both inclusive).
 */
@Retention(RetentionPolicy.CLASS)
public @interface IntRange {

    long from() default Long.MIN_VALUE;

    long to() default Long.MAX_VALUE;
}
