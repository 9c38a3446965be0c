package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Source-only marker annotation for method parameters.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ ElementType.PARAMETER })
public @interface ParamHint2 {

}
