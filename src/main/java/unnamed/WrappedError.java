package unnamed;

/**
 * Wraps an error that reached an observer with no error handler, for {@link RxJavaPlugins#onError}.
 */
public final class WrappedError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public WrappedError(Throwable e) {
        super("An error reached an observer without an error handler", e != null ? e : new NullPointerException());
    }
}
