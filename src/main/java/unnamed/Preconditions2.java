package unnamed;

/**
 * Null checks for values that operators receive from user code.
 */
public final class Preconditions2 {
    private Preconditions2() {
    }

    /**
     * Returns {@code value}, or throws a {@link NullPointerException} with {@code message} if it is
     * null.
     */
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
