package unnamed;

/**
 * Told about the swipe menu it is added to.
 */
public interface SwipeListener {
}
