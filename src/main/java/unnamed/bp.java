package unnamed;

/**
 * An obfuscated name some operators use for {@link RxJavaPlugins}.
 */
public final class bp {
    private bp() {
    }

    /** As {@link RxJavaPlugins#onError}. */
    public static void 〇8OO〇OOo(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
