package unnamed;

/**
 * The kind of value a deserializer gives.
 */
public enum LogicalType {
    Textual,
    Collection
}
