package unnamed;

/**
 * The name some operators use for {@link Preconditions2}.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T value, String message) {
        return Preconditions2.requireNonNull(value, message);
    }

    public static <T> T checkNotNull(T value) {
        return Preconditions2.requireNonNull(value, "value is null");
    }
}
