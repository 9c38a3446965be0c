package unnamed;

/**
 * The name some operators use for the error hooks of {@link RxJavaPlugins}.
 */
public final class RxJavaPlugins3 {
    private RxJavaPlugins3() {
    }

    public static void throwIfFatal(Throwable t) {
        RxJavaPlugins.throwIfFatal(t);
    }

    public static void report(Throwable t) {
        RxJavaPlugins.onError(t);
    }
}
