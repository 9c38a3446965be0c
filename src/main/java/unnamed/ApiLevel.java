package unnamed;

/**
 * The annotated member needs the given Android API level; files give it as {@code api} or as the
 * plain value.
 */
public @interface ApiLevel {

    int api() default 0;

    int value() default 0;
}
