package unnamed;

/**
 * Carries an exception, often a SAXException, out of a DOM walk. Written from its callers.
 */
public class WrappedSaxException extends Exception {
    private static final long serialVersionUID = 1L;

    private final Exception wrapped;

    public WrappedSaxException(String message) {
        super(message);
        this.wrapped = null;
    }

    public WrappedSaxException(Exception wrapped) {
        super(wrapped.getMessage(), wrapped);
        this.wrapped = wrapped;
    }

    /** Returns the carried exception, or null when there is none. */
    public Exception getWrappedException() {
        return wrapped;
    }
}
