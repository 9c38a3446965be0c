package unnamed;

import java.io.IOException;

/**
 * The state of one read: what a deserializer asks while it builds values from parsed JSON.
 */
public abstract class DeserializationContext {
    /** The parser the values are read from. */
    public abstract ParserContext getParser();

    public abstract DeserializationConfig getConfig();

    public abstract boolean isEnabled(DeserializationFeature feature);

    /** The type for {@code type}. */
    public abstract JavaType constructType(Class<?> type);

    /** The deserializer for values of {@code type}. */
    public abstract ValueDeserializer<Object> findValueDeserializer(JavaType type)
            throws JsonWriteException;

    /** The deserializer for values of {@code type}, not yet made for {@code property}. */
    public abstract ValueDeserializer<Object> findNonContextualValueDeserializer(JavaType type,
            BeanProperty property) throws JsonWriteException;

    /** {@code deserializer} made for {@code property}, which holds values of {@code type}. */
    public abstract ValueDeserializer<?> findContextualValueDeserializer(
            ValueDeserializer<?> deserializer, BeanProperty property, JavaType type)
            throws JsonWriteException;

    /** Reads a value of class {@code type} from {@code parser}. */
    public abstract <T> T readValueAsType(ParserContext parser, Class<T> type) throws IOException;

    /**
     * Called when the parser stands at a token a value of {@code type} cannot be read from:
     * returns a value to use instead or throws.
     */
    public abstract Object handleUnexpectedToken(Class<?> type, ParserContext parser)
            throws IOException;
}
