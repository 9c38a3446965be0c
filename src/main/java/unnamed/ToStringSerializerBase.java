package unnamed;

import java.io.IOException;

/**
 * Base of the serializers that write a value as a JSON string made by {@link #asText(Object)}.
 */
public abstract class ToStringSerializerBase {
    protected final Class<?> handledType;

    protected ToStringSerializerBase(Class<?> handledType) {
        this.handledType = handledType;
    }

    /** The text {@code value} is written as. */
    public abstract String asText(Object value);

    public void serialize(Object value, JsonGenerator g, Event provider) throws IOException {
        g.writeString(asText(value));
    }

    /** Writes {@code value} with its type id around it. */
    public void writeTyped(Object value, JsonGenerator g, Event provider,
            AbstractTypeHandler typeSer) throws IOException {
        TypeValueHolder typeId = typeSer.writeTypePrefix(g,
                typeSer.typeId(value, handledType, JsonToken.VALUE_STRING));
        serialize(value, g, provider);
        typeSer.writeTypeSuffix(g, typeId);
    }
}
