package unnamed;

/**
 * A type that representing schema data type.
 */
public interface SchemaTyped {
    /**
     * Get schema data type
     * @return schema data type
     */
    String getSchemaType();
}
