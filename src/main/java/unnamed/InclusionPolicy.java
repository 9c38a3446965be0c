package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * When the annotated field or accessor is written to JSON: NON_NULL leaves it out while it is
 * null. {@link Value} holds such a setting for a property; {@link Value#empty()} is the one that
 * sets nothing.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface InclusionPolicy {
    Mode value();

    enum Mode {
        NON_NULL
    }

    final class Value {
        private static final Value EMPTY = new Value();

        private Value() {
        }

        public static Value empty() {
            return EMPTY;
        }
    }
}
