package unnamed;

/**
 * The name some operators use for {@link RxJavaPlugins#throwIfFatal}.
 */
public final class FatalErrors {
    private FatalErrors() {
    }

    public static void throwIfFatal(Throwable t) {
        RxJavaPlugins.throwIfFatal(t);
    }
}
