package unnamed;

/**
 * Unchecked failure of the cloud SDK core: requests, retries and TLS setup throw it, and the retry
 * controller hands it to retry predicates and backoff policies alongside a response.
 */
public class HeaderMap extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public HeaderMap(String message) {
        super(message);
    }

    public HeaderMap(String message, Throwable cause) {
        super(message, cause);
    }

    public HeaderMap(Throwable cause) {
        super(cause);
    }
}
