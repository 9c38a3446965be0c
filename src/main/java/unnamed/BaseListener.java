package unnamed;

/**
 * The base of the list listeners.
 */
public interface BaseListener {
}
