package unnamed;

import java.io.IOException;

/**
 * Thrown when JSON, or a serializer for it, cannot be read, written or built. Every
 * {@link JsonWriteException} is one.
 */
public class LoadException extends IOException {
    private static final long serialVersionUID = 1L;

    public LoadException(String message) {
        super(message);
    }

    public LoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
