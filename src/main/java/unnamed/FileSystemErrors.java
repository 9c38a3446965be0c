package unnamed;

import java.nio.file.FileSystemException;

/**
 * Utility methods to create FileSystemException instances.
 */
public final class FileSystemErrors {
    /**
     * Creates a FileSystemException with the given message.
     *
     * @param message the exception message
     * @return a new FileSystemException
     */
    public static FileSystemException create(String message) {
        // The text becomes the exception's file field, and getMessage() returns it alone.
        return new FileSystemException(message);
    }
}
