package unnamed;

/**
 * Thrown when JSON cannot be read or written.
 */
public class JsonWriteException extends LoadException {
    private static final long serialVersionUID = 1L;

    public JsonWriteException(String message) {
        super(message);
    }

    public JsonWriteException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Wraps {@code cause} in an exception whose message adds where it happened: element
     * {@code index} of {@code container}.
     */
    public static JsonWriteException wrapWithPath(Throwable cause, Object container, int index) {
        String where = (container == null ? "null" : container.getClass().getName()) + "[" + index + "]";
        return new JsonWriteException(cause.getMessage() + " (through reference chain: " + where + ")",
                cause);
    }
}
