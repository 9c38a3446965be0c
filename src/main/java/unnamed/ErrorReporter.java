package unnamed;

/**
 * The name some operators use for the error hooks of {@link RxJavaPlugins}.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable t) {
        RxJavaPlugins.onError(t);
    }

    public static void reportError(Throwable t) {
        RxJavaPlugins.onError(t);
    }

    public static void onError(Throwable t) {
        RxJavaPlugins.onError(t);
    }

    public static void throwIfFatal(Throwable t) {
        RxJavaPlugins.throwIfFatal(t);
    }
}
