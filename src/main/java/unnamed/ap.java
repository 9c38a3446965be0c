package unnamed;

/**
 * An obfuscated name some operators use for {@link RxJavaPlugins#onAssembly}.
 */
public final class ap {
    private ap() {
    }

    /** As {@link RxJavaPlugins#onAssembly}. */
    public static <T> T oO(T source) {
        return RxJavaPlugins.onAssembly(source);
    }
}
