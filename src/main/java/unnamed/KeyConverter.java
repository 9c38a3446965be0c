package unnamed;

/**
 * Gives the type id of a value.
 */
public interface KeyConverter {
    /** The type id of {@code value}, or null if none is known. */
    String idFromValue(Object value);

    /** The type id of {@code value} taken as {@code type}, or null if none is known. */
    String idFromValueAndType(Object value, Class<?> type);
}
