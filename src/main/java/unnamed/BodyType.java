package unnamed;

/**
 * How RequestBuilder serializes its body: form key/value pairs, a JSON object, or a JSON array
 * text given as is.
 */
public enum BodyType {
    FORM_KV,
    RAW_JSON,
    RAW_JSON_ARRAY
}
