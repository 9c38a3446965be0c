package unnamed;

/**
 * The name some operators use for the hooks of {@link RxJavaPlugins}.
 */
public final class RxPlugins {
    private RxPlugins() {
    }

    public static void onError(Throwable t) {
        RxJavaPlugins.onError(t);
    }

    public static void onErrorUndeliverable(Throwable t) {
        RxJavaPlugins.onError(t);
    }

    public static void reportError(Throwable t) {
        RxJavaPlugins.onError(t);
    }

    public static <T> T onAssembly(T source) {
        return RxJavaPlugins.onAssembly(source);
    }
}
