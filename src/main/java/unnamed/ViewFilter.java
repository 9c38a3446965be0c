package unnamed;

/**
 * The listener a swipe host is given.
 */
public interface ViewFilter {
}
