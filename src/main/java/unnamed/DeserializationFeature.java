package unnamed;

/**
 * Switches of how JSON is read.
 */
public enum DeserializationFeature {
    /** A value wrapped in a one-element array is read as the value itself. */
    UNWRAP_SINGLE_VALUE_ARRAYS,
    /** A single value is accepted where an array is expected, as an array of that one value. */
    ACCEPT_SINGLE_VALUE_AS_ARRAY
}
