package unnamed;

/**
 * The name some operators use for the error hook of {@link RxJavaPlugins}.
 */
public final class RxJavaPlugins2 {
    private RxJavaPlugins2() {
    }

    public static void onError(Throwable t) {
        RxJavaPlugins.onError(t);
    }
}
