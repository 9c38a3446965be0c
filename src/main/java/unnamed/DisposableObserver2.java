package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An observer that can be disposed from outside: disposing it disposes its upstream.
 */
public abstract class DisposableObserver2<T> implements Observer<T>, Disposable2 {
    final AtomicReference<Disposable2> upstream = new AtomicReference<>();

    @Override
    public final void onSubscribe(Disposable2 d) {
        if (ArbiterUtil.setOnce(upstream, d, getClass())) {
            onStart();
        }
    }

    /** Called once the upstream is set. */
    protected void onStart() {
    }

    @Override
    public final boolean isDisposed() {
        return upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(upstream);
    }
}
