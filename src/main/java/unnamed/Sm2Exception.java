package unnamed;

/**
 * Failure of an SM2 encryption, with the {@link ErrorCode} of the check that failed; the code's
 * name is the message.
 */
public class Sm2Exception extends CodedException {
    private static final long serialVersionUID = 1L;

    public Sm2Exception(ErrorCode errorCode) {
        super(errorCode.name(), errorCode);
    }

    public Sm2Exception(ErrorCode errorCode, Throwable cause) {
        super(errorCode.name(), cause, errorCode);
    }
}
