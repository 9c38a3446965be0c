package unnamed;

/**
 * Switches of how values are written.
 */
public enum SerializationFeature {
    /** Serializers are chosen by the declared type of a value, not by its runtime class. */
    USE_STATIC_TYPING,
    /** Dates and times are written as timestamps (numbers or arrays of numbers), not as text. */
    WRITE_DATES_AS_TIMESTAMPS
}
