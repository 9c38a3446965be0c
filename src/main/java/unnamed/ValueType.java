package unnamed;

/**
 * The same thing as {@link DataType}, under the name a {@link TypeResolver} returns.
 */
public interface ValueType extends DataType {
}
