package unnamed;

/**
 * The operations on keys a model works with. Written from its callers.
 */
public interface FlowOperations {
    /** The key that describes source within key. */
    BaseKey describe(AstNode source, BaseKey key);
}
