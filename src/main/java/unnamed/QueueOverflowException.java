/*
 * An unchecked exception whose no-argument constructor supplies a fixed default message, while the
 * other constructor takes the caller's own text.
 */
package unnamed;

/**
 * Exception signalled when an internal queue overflows.
 */
public final class QueueOverflowException extends RuntimeException {

    private static final long serialVersionUID = 8517344746016032542L;

    private static final String OVERFLOW_MESSAGE = "Queue overflow due to illegal concurrent onNext calls or a bug in an operator";

    public QueueOverflowException() {
        super(OVERFLOW_MESSAGE);
    }

    public QueueOverflowException(String message) {
        super(message);
    }

}
