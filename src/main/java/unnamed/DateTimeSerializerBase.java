package unnamed;

import java.io.IOException;
import java.time.format.DateTimeFormatter;

/**
 * Base of the serializers of date and time values of type {@code T}: they are written either as
 * a timestamp (an array of numbers) or as text, with {@link #formatter} when one is set.
 */
public abstract class DateTimeSerializerBase<T> {
    protected final Class<T> handledType;

    /** True or false to force timestamps on or off; null leaves it to the provider. */
    protected final Boolean _useTimestamp;

    protected final DateTimeFormatter formatter;

    protected final JsonFormat.Value formatOverrides;

    protected DateTimeSerializerBase(Class<T> handledType, DateTimeFormatter formatter) {
        this.handledType = handledType;
        this._useTimestamp = null;
        this.formatter = formatter;
        this.formatOverrides = null;
    }

    protected DateTimeSerializerBase(DateTimeSerializerBase<T> base, Boolean useTimestamp,
            DateTimeFormatter formatter, JsonFormat.Value formatOverrides) {
        this.handledType = base.handledType;
        this._useTimestamp = useTimestamp;
        this.formatter = formatter;
        this.formatOverrides = formatOverrides;
    }

    /** The token a value starts with: START_ARRAY for a timestamp, VALUE_STRING for text. */
    protected abstract JsonToken getSchemaType(SerializerProvider provider);

    /** A serializer like this one with the given timestamp choice and formatter. */
    protected abstract DateTimeSerializerBase<T> withFormat(Boolean useTimestamp,
            DateTimeFormatter formatter, JsonFormat.Value formatOverrides);

    /** Writes {@code value} with its type id. */
    public abstract void serialize(T value, JsonGenerator gen, SerializerProvider provider,
            AbstractTypeHandler typeSer) throws IOException;

    /** Writes {@code value}. */
    public abstract void serializeWithType(T value, JsonGenerator gen,
            SerializerProvider provider) throws IOException;

    /**
     * Whether values are written as timestamps: the choice given to this serializer, or else
     * whether the provider has WRITE_DATES_AS_TIMESTAMPS on.
     */
    protected boolean useTimestamp(SerializerProvider provider) {
        if (_useTimestamp != null) {
            return _useTimestamp;
        }
        return provider != null && provider.isEnabled(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
    }
}
