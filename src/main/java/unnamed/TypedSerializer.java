package unnamed;

import java.io.IOException;

/**
 * Base of the serializers of one value type.
 */
public abstract class TypedSerializer<T> {
    protected final Class<T> handledType;

    protected TypedSerializer(Class<T> handledType) {
        this.handledType = handledType;
    }

    public abstract void serialize(T value, JsonGenerator gen, Event provider) throws IOException;
}
