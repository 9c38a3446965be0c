/*
 * Turns a pair of callbacks into a single-value observer that is also its own cancellation handle.
 * The upstream disposable lives in the inherited atomic reference, is set at most once on
 * subscribe, and is swapped for the DISPOSED marker before either terminal callback runs. An
 * exception thrown by a callback is not rethrown to the caller: it goes to ErrorReporter and then
 * to the RxJavaPlugins error hook.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsumerSingleObserver<T>
extends AtomicReference<Disposable>
implements SingleObserver2<T>, Disposable, Enableable {

    private static final long serialVersionUID = -7012088219455310787L;

    final Consumer2<? super T> onSuccess;

    final Consumer2<? super Throwable> onError;

    public ConsumerSingleObserver(Consumer2<? super T> onSuccess, Consumer2<? super Throwable> onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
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
    public void onError(Throwable e) {
        // Marking disposed first makes isDisposed return true while the callback runs and after
        // it.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onError.accept(e);
        } catch (Throwable ex) {
            ErrorReporter.report(ex);
            // The original error and the callback's own failure are bundled together so that
            // neither is lost.
            RxJavaPlugins.onError(new CompositeException2(e, ex));
        }
    }

    @Override
    public void onSuccess(T value) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            onSuccess.accept(value);
        } catch (Throwable ex) {
            ErrorReporter.report(ex);
            RxJavaPlugins.onError(ex);
        }
    }

    @Override
    public boolean isEnabled() {
        // Returns false only when the error callback is the ON_ERROR_MISSING instance.
        return onError != EmptyAction.ON_ERROR_MISSING;
    }
}
