package unnamed;

/**
 * Finds deserializers for map keys of the types it knows.
 */
public interface KeyDeserializers {
}
