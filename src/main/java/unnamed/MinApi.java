package unnamed;

/**
 * The annotated member needs at least the given Android API level.
 */
public @interface MinApi {
    int value();
}
