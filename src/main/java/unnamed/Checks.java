/*
 * Static argument guards: argument throws an IllegalArgumentException with no message when its
 * condition is false, and notNull delegates to Preconditions2.
 */
package unnamed;

/**
 * Argument checks.
 */
public final class Checks {
    private Checks() {
    }

    public static <T> T notNull(T value) {
        return Preconditions2.requireNonNull(value, "value is null");
    }

    public static void argument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
