package unnamed;

/**
 * What a dependency node stands for.
 */
public enum Type {
    HORIZONTAL_DIMENSION,
    VERTICAL_DIMENSION
}
