package unnamed;

/**
 * Gives a value from a read context.
 */
public interface Deserializer {
    Shape getValueType();

    Object deserialize(DeserializationContext context) throws JsonWriteException;
}
