package unnamed;

/**
 * An item that {@link ItemCallbacks} report on.
 */
public interface Item {
}
