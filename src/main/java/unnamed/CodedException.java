package unnamed;

/**
 * Exception that carries the {@link ErrorCode} it was raised for.
 *
 * **/
public class CodedException extends ExceptionBase {
	/**
	 * Fixed so that serialized instances stay readable; changing it makes older serialized forms
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 123L;

	@Override
	public ErrorCode getErrorCode() {
		return errorCode;
	}

	/**
	 * Sets the error code of this exception.
	 *
	 * @param errorCode
	 *            the error code.
	 * @return this {@code CodedException} instance.
	 *
	 * */
	@Override
	public CodedException setErrorCode(ErrorCode errorCode) {
		this.errorCode = errorCode;
		// Returns this so a code can be attached in the same expression that creates or rethrows
		// the exception.
		return this;
	}

	/**
	 * Constructs a {@code CodedException} with the specified detail message and no error code.
	 *
	 * @param message
	 *            The given detail message.
	 */
	@Deprecated
	public CodedException(String message) {
		// The cast picks the superclass constructor that takes an ErrorCode; a bare null would
		// make the call ambiguous.
		super(message, (ErrorCode)null);
	}


	/**
	 * Constructs a {@code CodedException} with the specified detail message, cause and no error code.
	 *
	 * @param message
	 *            The given detail message.
	 * @param e
	 *            The given throwable.
	 */
	@Deprecated
	public CodedException(String message, Throwable e) {
		super(message, e, (ErrorCode)null);
	}

	/**
	 * Constructs a {@code CodedException} with the specified cause and no error code.
	 *
	 * @param e
	 *            The given throwable.
	 */
	@Deprecated
	public CodedException(Throwable e) {
		super(e, (ErrorCode)null);
	}

	/**
	 * Constructs a {@code CodedException} with the specified cause and error code.
	 *
	 * @param e
	 *            The given throwable.
	 * @param errorCode
	 *            the error code.
	 */
	public CodedException(Throwable e, ErrorCode errorCode) {
		super(e, errorCode);
	}

	/**
	 * Constructs a {@code CodedException} with the specified detail message and error code.
	 *
	 * @param message
	 *            The given detail message.
	 * @param errorCode
	 *            the error code.
	 */
	public CodedException(String message, ErrorCode errorCode) {
		super(message, errorCode);
		// The field read by getErrorCode is set here as well as being passed to the superclass.
		this.errorCode = errorCode;
	}

	/**
	 * Constructs a {@code CodedException} with the specified detail message, cause and error code.
	 *
	 * @param message
	 *            The given detail message.
	 * @param e
	 *            The given throwable.
	 * @param errorCode
	 *            the error code.
	 */
	public CodedException(String message, Throwable e, ErrorCode errorCode) {
		super(message, e, errorCode);
		this.errorCode = errorCode;
	}

}
