package unnamed;

/**
 * Callbacks that report on an {@link Item}; {@link ItemValidatableCallbacks} declares them.
 */
public interface ItemCallbacks {
}
