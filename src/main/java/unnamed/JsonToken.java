package unnamed;

/**
 * The kinds of token in a JSON stream.
 */
public enum JsonToken {
    START_OBJECT,
    START_ARRAY,
    END_ARRAY,
    FIELD_NAME,
    VALUE_STRING,
    VALUE_NULL,
    VALUE_EMBEDDED_OBJECT
}
