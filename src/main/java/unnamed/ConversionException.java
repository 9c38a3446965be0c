/*
 * An exception type extending RetryableException whose three constructors pass a message, a cause,
 * or both straight to the parent.
 */
package unnamed;

public class ConversionException extends RetryableException {
	private static final long serialVersionUID = 7576301842553029526L;
	
	public ConversionException (String string) {
		super(string);
	}
	
	public ConversionException(String message, Throwable cause) {
        super(message, cause);
    }
	
	public ConversionException(Throwable cause) {
        super(cause);
    }

}
