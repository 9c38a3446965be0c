package unnamed;

/**
 * Thrown when a byte store cannot be written or read.
 */
public class ByteStoreException extends Exception {

    public ByteStoreException(String message) {
        super(message);
    }

    public ByteStoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
