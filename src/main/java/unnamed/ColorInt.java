package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotated int is a packed ARGB colour, not a resource id.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ColorInt {
}
