package unnamed;

/**
 * The name some operators use for {@link Preconditions2}.
 */
public final class ObjectHelper {
    private ObjectHelper() {
    }

    public static <T> T requireNonNull(T value, String message) {
        return Preconditions2.requireNonNull(value, message);
    }
}
