package unnamed;

/**
 * Gives the value that stands for a JSON null.
 */
public interface ValueConverter {
    Object convert(DeserializationContext context) throws JsonWriteException;
}
