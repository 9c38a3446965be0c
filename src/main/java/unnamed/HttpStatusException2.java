package unnamed;

/**
 * A {@link HeaderMap} for a failed HTTP exchange: it keeps the status code, which the retry
 * controller reads, and the service's error code, reason and trace.
 */
public class HttpStatusException2 extends HeaderMap {
    private static final long serialVersionUID = 1L;

    private final int statusCode;
    private final String errorCode;
    private final String reason;
    private final String trace;

    /** The error code's name stands as code and message. */
    public HttpStatusException2(int statusCode, ErrorCode errorCode) {
        this(statusCode, errorCode == null ? null : errorCode.name(),
            errorCode == null ? null : errorCode.name(), null);
    }

    public HttpStatusException2(int statusCode, String errorCode, String reason, String trace) {
        super(reason);
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.reason = reason;
        this.trace = trace;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
