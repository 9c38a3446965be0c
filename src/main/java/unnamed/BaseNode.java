package unnamed;

/**
 * A node that carries a {@link BaseKey}. Written from its callers.
 */
public abstract class BaseNode {
    public BaseKey key;
}
