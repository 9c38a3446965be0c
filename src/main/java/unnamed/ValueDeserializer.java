package unnamed;

import java.io.IOException;

/**
 * Reads values of type {@code T} from a parser. A subclass overrides {@link #deserialize} or
 * {@link #readValue}: {@link #deserialize} hands on to {@link #readValue}.
 */
public abstract class ValueDeserializer<T> {
    public T deserialize(ParserContext parser, DeserializationContext context) throws IOException {
        return readValue(parser, context);
    }

    /**
     * Reads a value from the context's parser; an IOException other than a JsonWriteException is
     * wrapped in one.
     */
    public T deserialize(DeserializationContext context) throws JsonWriteException {
        try {
            return deserialize(context.getParser(), context);
        } catch (JsonWriteException e) {
            throw e;
        } catch (IOException e) {
            throw new JsonWriteException(e.getMessage(), e);
        }
    }

    public T readValue(ParserContext parser, DeserializationContext context) throws IOException {
        throw new UnsupportedOperationException(getClass().getName() + " reads no value");
    }

    /** Reads a value written with its type id, through {@code typeDeserializer}. */
    public Object deserializeWithType(ParserContext parser, DeserializationContext context,
            TypeDeserializer typeDeserializer) throws IOException {
        return typeDeserializer.deserializeTypedFromAny(parser, context);
    }

    /**
     * Reads a value into {@code intoValue}. This base cannot update a value and reads a new one.
     */
    public T merge(ParserContext parser, DeserializationContext context, T intoValue)
            throws IOException {
        return deserialize(parser, context);
    }

    /** Whether this deserializer can update an existing value; null when it does not say. */
    public Boolean supportsUpdate(DeserializationConfig config) {
        return null;
    }

    /** The value a JSON null gives; null here. */
    public Object getNullValue(DeserializationContext context) throws JsonWriteException {
        return null;
    }

    /** The value an empty input gives; the null value here. */
    public Object getEmptyValue(DeserializationContext context) throws JsonWriteException {
        return getNullValue(context);
    }

    public AccessPattern getNullAccessPattern() {
        return AccessPattern.DYNAMIC;
    }

    public AccessPattern getEmptyAccessPattern() {
        return AccessPattern.DYNAMIC;
    }

    public ValueKind getEmptyAccessor() {
        return ValueKind.DYNAMIC;
    }

    /** What gives the value of a JSON null, or null when the deserializer has none. */
    public ValueConverter getNullProvider() {
        return null;
    }

    /** Whether this deserializer may be reused for the same type; false here. */
    public boolean isCachable() {
        return false;
    }
}
