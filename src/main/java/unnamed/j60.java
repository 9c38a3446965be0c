package unnamed;

/**
 * An obfuscated name some operators use for {@link SingleObserver2}; {@code Oo} takes the upstream
 * disposable.
 */
public interface j60<T> extends SingleObserver2<T> {
    /** The upstream's disposable, taken as a {@link Disposable2}. */
    void Oo(Disposable2 d);

    /** Any other {@link Disposable} is handed to {@link #Oo} as a {@link Disposable2}. */
    @Override
    default void onSubscribe(Disposable d) {
        Oo(DisposableHelper.toDisposable2(d));
    }
}
