package unnamed;

/**
 * How a null or empty value is got: DYNAMIC means it is asked for each time.
 */
public enum AccessPattern {
    DYNAMIC
}
