package unnamed;

import java.io.IOException;

/**
 * Base of the deserializers of single values of one class.
 */
public abstract class ScalarDeserializerBase<T> extends ValueDeserializer<T> {
    protected final Class<?> _valueType;

    protected ScalarDeserializerBase(Class<?> valueClass) {
        this._valueType = valueClass;
    }

    /** Skips the rest of the current array or object. */
    protected void skipChildren(ParserContext parser, DeserializationContext context)
            throws IOException {
        parser.skipChildren();
    }
}
