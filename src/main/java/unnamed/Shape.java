package unnamed;

/**
 * What a deserializer gives: DYNAMIC means a value that may differ on each call.
 */
public enum Shape {
    DYNAMIC
}
