package unnamed;

/**
 * The type id of one written value: the value, its runtime type, the token it starts with and
 * the id, which stays null until it is resolved.
 */
public class TypeValueHolder {
    public String id;

    public Object value;

    public Class<?> valueType;

    public JsonToken valueShape;

    public TypeValueHolder(Object value, Class<?> valueType, JsonToken valueShape) {
        this.value = value;
        this.valueType = valueType;
        this.valueShape = valueShape;
    }
}
