package unnamed;

/**
 * One signal kept as a value: an item, an error or completion.
 */
public class Notification<T> {
    /** The value, the error, or null for completion. */
    final Object value;

    protected Notification(Object value) {
        this.value = value;
    }

    public static <T> Notification<T> createOnNext(T value) {
        Preconditions2.requireNonNull(value, "value is null");
        return new Notification<T>(value);
    }

    public static <T> Notification<T> createOnError(Throwable error) {
        Preconditions2.requireNonNull(error, "error is null");
        return new Notification<T>(error);
    }

    public static <T> Notification<T> createOnComplete() {
        return new Notification<T>(null);
    }

    public boolean isOnComplete() {
        return value == null;
    }

    public boolean isOnError() {
        return value instanceof Throwable;
    }

    public boolean isOnNext() {
        return value != null && !(value instanceof Throwable);
    }

    /** The value if this is an item, else null. */
    @SuppressWarnings("unchecked")
    public T getValue() {
        return isOnNext() ? (T) value : null;
    }

    /** The error if this is an error, else null. */
    public Throwable getError() {
        return isOnError() ? (Throwable) value : null;
    }
}
