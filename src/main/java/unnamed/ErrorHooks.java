package unnamed;

/**
 * The name some operators use for {@link RxJavaPlugins#onError}.
 */
public final class ErrorHooks {
    private ErrorHooks() {
    }

    public static void onError(Throwable t) {
        RxJavaPlugins.onError(t);
    }
}
