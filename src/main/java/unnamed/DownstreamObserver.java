package unnamed;

/**
 * The name some operators use for {@link MaybeObserver}; it takes the upstream as a {@link
 * Disposable2}.
 */
public interface DownstreamObserver<T> extends MaybeObserver<T> {
    /** The upstream's disposable, taken as a {@link Disposable2}. */
    void onSubscribe(Disposable2 d);

    /** Any other {@link Disposable} is handed to {@link #onSubscribe(Disposable2)} as one. */
    @Override
    default void onSubscribe(Disposable d) {
        onSubscribe(DisposableHelper.toDisposable2(d));
    }
}
