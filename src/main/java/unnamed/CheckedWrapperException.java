package unnamed;

/**
 * Exception with a message and an optional cause.
 *
 */
class CheckedWrapperException extends Exception {

    /**
     * Constructs the exception with the given message and cause.
     *
     * @param message the message
     * @param cause   the cause
     */
    CheckedWrapperException(String message, Exception cause) {
        // cause may be null, in which case getCause returns null.
        super(message, cause);
    }

    /**
     * Constructs the exception with the given message
     *
     * @param message the message
     */
    CheckedWrapperException(String message) {
        super(message);
    }
}
