package unnamed;

/**
 * Marks an int parameter whose value is passed on as it is.
 */
public @interface IntValue {
}
