package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Ties a field to a config key. ServerConfig writes it as name = "...", the glossary config as
 * the plain value; ConfigProvider reads name, falling back to value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConfigKey {
    String name() default "";

    String value() default "";
}
