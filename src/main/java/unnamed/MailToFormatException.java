package unnamed;

/**
 * Thrown when a mailto URI cannot be parsed.
 */
public class MailToFormatException extends RuntimeException {
    public MailToFormatException(String message) {
        super(message);
    }
}
