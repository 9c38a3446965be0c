/*
 * Builds the three kinds of Notification through factories only, since the constructor is private.
 */
package unnamed;

/**
 * The name some operators use for {@link Notification}.
 */
public final class ResultValue<T> extends Notification<T> {
    private ResultValue(Object value) {
        super(value);
    }

    public static <T> ResultValue<T> ofValue(T value) {
        return new ResultValue<T>(Preconditions2.requireNonNull(value, "value is null"));
    }

    public static <T> ResultValue<T> ofError(Throwable error) {
        return new ResultValue<T>(Preconditions2.requireNonNull(error, "error is null"));
    }

    public static <T> ResultValue<T> ofComplete() {
        // Completion carries null, which is why the value and error factories reject null.
        return new ResultValue<T>(null);
    }
}
