package unnamed;

/**
 * Failure to compute an HMAC signature, with a numeric code.
 */
public class HmacException extends Exception {
    private static final long serialVersionUID = 1L;

    private final int code;

    public HmacException(int code, String message) {
        super(message);
        this.code = code;
    }
}
