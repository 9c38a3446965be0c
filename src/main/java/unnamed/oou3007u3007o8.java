package unnamed;

/**
 * An obfuscated name some operators use for {@link RxJavaPlugins#throwIfFatal}.
 */
public final class oou3007u3007o8 {
    private oou3007u3007o8() {
    }

    /** As {@link RxJavaPlugins#throwIfFatal}. */
    public static void 〇0〇oO08(Throwable t) {
        RxJavaPlugins.throwIfFatal(t);
    }
}
