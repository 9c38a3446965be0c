package unnamed;

/**
 * Builds the errors operators signal in place of a broken call.
 */
public final class ErrorUtil {
    private ErrorUtil() {
    }

    public static NullPointerException createNullPointerException(String message) {
        return new NullPointerException(message);
    }
}
