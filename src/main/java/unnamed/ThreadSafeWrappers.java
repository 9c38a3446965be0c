package unnamed;

/**
 * Argument checks for the values handed to other threads.
 */
public final class ThreadSafeWrappers {

    private ThreadSafeWrappers() {
    }

    /** Returns value, after checking that it is not null. */
    public static <T> T wrap(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
