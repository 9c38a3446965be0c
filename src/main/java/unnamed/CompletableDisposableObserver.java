/*
 * Terminal observer that only holds its upstream disposable: completion just marks it disposed,
 * and an error is wrapped and sent to the global handler because nothing downstream receives it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableDisposableObserver extends AtomicReference<Disposable> implements Subscriber2, Disposable, Enableable {

    private static final long serialVersionUID = -7545121636549663526L;

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onError(Throwable e) {
        // Disposed is recorded before reporting, so isDisposed is already true when the handler
        // runs.
        lazySet(DisposableHelper.DISPOSED);
        RxJavaPlugins.onError(new WrappedError(e));
    }

    @Override
    public void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
