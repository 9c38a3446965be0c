package unnamed;

/**
 * Helper class with a single method that does nothing.
 *
 */
public final class NoOpHelper2 {
    /** Single method that does nothing and returns nothing. */
	public static void doNothing() { }
}
