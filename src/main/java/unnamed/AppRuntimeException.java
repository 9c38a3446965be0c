/*
 * Declares an unchecked exception that carries only a message.
 */
package unnamed;

public class AppRuntimeException extends RuntimeException {

	public AppRuntimeException(String message) {
		super(message);
	}
	
}
