/*
 * Each constructor only forwards a message, a cause, or both to HeaderMap, adding no state or
 * behavior of its own.
 */
package unnamed;

public class RenderException extends HeaderMap{
	private static final long serialVersionUID = -905627718391139319L;

	public RenderException(String message) {
        super(message);
    }

    public RenderException(String string, Throwable throwable) {
        super(string, throwable);
    }

    public RenderException(Throwable ex) {
        super(ex);
    }
}
