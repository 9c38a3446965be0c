package unnamed;

/**
 * Base of the deserializers of one type.
 */
public abstract class StdDeserializer<T> extends ValueDeserializer<T> {
    protected final Class<?> _valueType;

    protected final JavaType _valueJavaType;

    protected StdDeserializer(JavaType valueType) {
        this._valueJavaType = valueType;
        this._valueType = valueType == null ? Object.class : valueType.getRawClass();
    }

    protected StdDeserializer(Class<?> valueClass) {
        this._valueJavaType = null;
        this._valueType = valueClass;
    }

    /** The type read, or null when only its class was given. */
    public JavaType getValueType() {
        return _valueJavaType;
    }

    /** The reference that stands for "no value"; the empty value here. */
    public Object getEmptyReference(DeserializationContext context) throws JsonWriteException {
        return getEmptyValue(context);
    }
}
