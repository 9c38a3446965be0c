package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Carries an IOException through code that may throw only unchecked exceptions, such as a stream
 * lambda; {@link #getCause()} gives it back.
 */
public class WrappedIOException extends UncheckedIOException {
    private static final long serialVersionUID = 1L;

    public WrappedIOException(IOException cause) {
        super(cause);
    }
}
