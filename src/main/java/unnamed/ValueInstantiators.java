package unnamed;

/**
 * Finds how the values of a type are created.
 */
public interface ValueInstantiators {
}
