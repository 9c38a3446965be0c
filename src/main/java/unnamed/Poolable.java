package unnamed;

/**
 * An object that an {@link ObjectPool} keeps for reuse.
 */
public interface Poolable {
}
