package unnamed;

/**
 * What a {@link SwipeHost} is set to for its swipes.
 */
public interface SwipeDirection {
}
