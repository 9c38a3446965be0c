package unnamed;

/**
 * The name some operators use for {@link Subscriber2}; it takes the upstream as a {@link
 * Disposable2}.
 */
public interface CompletableObserver extends Subscriber2 {
    /** The upstream's disposable, taken as a {@link Disposable2}. */
    void onSubscribe(Disposable2 d);

    /** Any other {@link Disposable} is handed to {@link #onSubscribe(Disposable2)} as one. */
    @Override
    default void onSubscribe(Disposable d) {
        onSubscribe(DisposableHelper.toDisposable2(d));
    }
}
