package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * When the annotated field or accessor is written to JSON: NON_NULL leaves it out while it is
 * null.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface SerializeInclusion {
    Policy value();

    enum Policy {
        NON_NULL
    }
}
