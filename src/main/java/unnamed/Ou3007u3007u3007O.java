package unnamed;

/**
 * Marks a field.
 */
public @interface Ou3007u3007u3007O {
}
