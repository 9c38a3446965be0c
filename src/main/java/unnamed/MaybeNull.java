package unnamed;

/**
 * The annotated value may be null.
 */
public @interface MaybeNull {
}
