package unnamed;

/**
 * The name some operators use for the error hooks of {@link RxJavaPlugins}.
 */
public final class ErrorPlugins {
    private ErrorPlugins() {
    }

    public static void throwIfFatal(Throwable t) {
        RxJavaPlugins.throwIfFatal(t);
    }

    /**
     * A callback threw: rethrows it if it is fatal, so that only ordinary errors go on downstream.
     */
    public static void handle(Throwable t) {
        RxJavaPlugins.throwIfFatal(t);
    }

    public static void onError(Throwable t) {
        RxJavaPlugins.onError(t);
    }

    public static void reportError(Throwable t) {
        RxJavaPlugins.onError(t);
    }

    public static void report(Throwable t) {
        RxJavaPlugins.onError(t);
    }

    public static void uncaught(Throwable t) {
        RxJavaPlugins.onError(t);
    }
}
