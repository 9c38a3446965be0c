package unnamed;

/**
 * An exception indicating that an operator received more items than it was
 * able to process.
 */

public final class MissingBackpressureException extends RuntimeException {
    private static final long serialVersionUID = 8517344746016032542L;

    /**
     * Constructs a MissingBackpressureException without a message or cause.
     */
    public MissingBackpressureException() {
    }

    /**
     * Constructs a MissingBackpressureException with the given message.
     *
     * @param message the message
     */
    public MissingBackpressureException(String message) {
        super(message);
    }

    /**
     * The default message used by {@link #create()}.
     */
    public static final String MESSAGE = "Could not emit value due to lack of requests";

    /**
     * Uses MESSAGE, so every failure created here carries the same text.
     */
    public static MissingBackpressureException create() {
        return new MissingBackpressureException(MESSAGE);
    }
}
