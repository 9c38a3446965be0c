package unnamed;

/**
 * Checked exception that carries an {@link ErrorCode}, which may be null.
 */
public class ExceptionBase extends Exception {
    private static final long serialVersionUID = 1L;

    protected ErrorCode errorCode;

    public ExceptionBase(String message, ErrorCode errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public ExceptionBase(String message, Throwable cause, ErrorCode errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public ExceptionBase(Throwable cause, ErrorCode errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    /** Returns this, so a code can be set in the expression that throws. */
    public ExceptionBase setErrorCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
        return this;
    }
}
