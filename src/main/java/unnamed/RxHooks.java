package unnamed;

/**
 * The name some operators use for {@link RxJavaPlugins#onSubscribe}.
 */
public final class RxHooks {
    private RxHooks() {
    }

    public static <T> T onSubscribe(T subscriber) {
        return RxJavaPlugins.onSubscribe(subscriber);
    }
}
