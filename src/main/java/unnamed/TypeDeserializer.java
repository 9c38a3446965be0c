package unnamed;

import java.io.IOException;

/**
 * Reads polymorphic values: the type id, then the value of that type.
 */
public abstract class TypeDeserializer {
    /** A type deserializer like this one for {@code property}. */
    public abstract TypeDeserializer forProperty(BeanProperty property);

    /** Reads a typed value in whatever form it was written. */
    public abstract Object deserializeTypedFromAny(ParserContext parser,
            DeserializationContext context) throws IOException;
}
