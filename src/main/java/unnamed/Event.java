package unnamed;

import java.io.IOException;

/**
 * The state of one write: what a serializer asks while it turns values into JSON.
 */
public abstract class Event {
    protected Event() {
    }

    /** Writes a JSON null for a null value. */
    public void writeNull(JsonGenerator g) throws IOException {
        g.writeNull();
    }

    public abstract boolean isEnabled(SerializationFeature feature);

    public abstract TypeFactory getTypeFactory();

    /** The serializer for the contents of {@code property}, which are of {@code type}. */
    public abstract ValueSerializer<Object> findContentValueSerializer(JavaType type,
            TypeIdResolver property) throws JsonWriteException;

    /** Writes {@code value} with the serializer for its class. */
    public abstract void defaultSerializeValue(Object value, JsonGenerator gen) throws IOException;
}
