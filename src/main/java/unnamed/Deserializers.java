package unnamed;

/**
 * Finds deserializers for the types it knows.
 */
public interface Deserializers {
}
