package unnamed;

/**
 * Argument checks for the values handed to other threads and to compat helpers.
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

    /** Returns value, after checking that it is not null. */
    public static <T> T requireNonNull(T value) {
        return wrap(value);
    }

    /** Returns value, after checking that it lies in lower..upper (both inclusive). */
    public static int checkRange(int value, int lower, int upper, String name) {
        if (value < lower || value > upper) {
            throw new IllegalArgumentException(name + " is out of range of [" + lower + ", " + upper + "] (" + value + ")");
        }
        return value;
    }
}
