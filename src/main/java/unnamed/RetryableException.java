package unnamed;

/**
 * A {@link HeaderMap} that marks its request as worth retrying.
 */
public class RetryableException extends HeaderMap {
    private static final long serialVersionUID = 1L;

    public RetryableException(String message) {
        super(message);
    }

    public RetryableException(String message, Throwable cause) {
        super(message, cause);
    }

    public RetryableException(Throwable cause) {
        super(cause);
    }
}
