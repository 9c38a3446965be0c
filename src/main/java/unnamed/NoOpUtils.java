package unnamed;

/**
 * Utility class that contains a no-op method.
 */
public final class NoOpUtils {
    /**
     * Has an empty body, so calling it has no effect.
     */
    public static void noop() {
    }
}
