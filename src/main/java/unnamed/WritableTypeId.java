package unnamed;

/**
 * The type id of a written value under the name the date and time serializers use; it is a
 * {@link TypeValueHolder}.
 */
public class WritableTypeId extends TypeValueHolder {
    public WritableTypeId(Object value, Class<?> valueType, JsonToken valueShape) {
        super(value, valueType, valueShape);
    }
}
