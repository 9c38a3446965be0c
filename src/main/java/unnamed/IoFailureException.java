package unnamed;

import java.io.IOException;

/**
 * An I/O failure, described by a message or by the underlying error.
 */
public class IoFailureException extends IOException {

    public IoFailureException(String message) {
        super(message);
    }

    public IoFailureException(IOException cause) {
        super(cause);
    }
}
