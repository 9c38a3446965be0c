package unnamed;

/**
 * How the empty value of a deserializer is got: DYNAMIC means it is asked for each time.
 */
public enum ValueKind {
    DYNAMIC
}
