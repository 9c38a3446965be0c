package unnamed;

/**
 * A deserializer that may give a different deserializer for a given property.
 */
public interface ContextualDeserializer {
    ValueDeserializer<?> createContextual(DeserializationContext context, BeanProperty property)
            throws JsonWriteException;
}
