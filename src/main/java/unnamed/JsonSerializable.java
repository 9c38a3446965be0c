package unnamed;

import java.io.IOException;

/**
 * A value that writes itself as JSON.
 */
public interface JsonSerializable {
    /** Writes this value, with its type id when {@code typeSer} is given. */
    void writeTo(JsonGenerator g, Event context, AbstractTypeHandler typeSer) throws IOException;

    /** Writes this value as a typed value. */
    void serializeWithType(JsonGenerator g, Event context) throws IOException;
}
