package unnamed;

/**
 * A swipe in progress that a {@link SwipeHost} binds a page to.
 */
public interface SwipeSession {
}
