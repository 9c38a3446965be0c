package unnamed;

/**
 * Turns a caught error into one that can be thrown unchecked.
 */
public final class ExceptionHelper {
    private ExceptionHelper() {
    }

    /** Throws an {@link Error}; returns a {@link RuntimeException} as it is and wraps any other. */
    public static RuntimeException wrapOrThrow(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
