package unnamed;

import java.io.IOException;

/**
 * A {@link ScalarDeserializerBase} that also tells the kind of value it gives and reads a value
 * wrapped in a one-element array.
 */
public abstract class ScalarDeserializer<T> extends ScalarDeserializerBase<T> {
    protected ScalarDeserializer(Class<?> valueClass) {
        super(valueClass);
    }

    public abstract LogicalType getValueType();

    /** Reads the one value of the array the parser stands at; another entry is an error. */
    protected T deserializeArray(ParserContext parser, DeserializationContext context)
            throws IOException {
        parser.nextToken();
        T value = deserialize(parser, context);
        if (parser.nextToken() != JsonToken.END_ARRAY) {
            throw new JsonMappingException(parser,
                    "Expected one value in the array for " + _valueType.getName());
        }
        return value;
    }

    /** Lets the context handle a token this deserializer cannot read. */
    @SuppressWarnings("unchecked")
    protected T handleUnexpected(ParserContext parser, DeserializationContext context,
            ValueDeserializer<?> deserializer) throws IOException {
        return (T) context.handleUnexpectedToken(_valueType, parser);
    }
}
