package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Hands the signals of a later source on to a downstream, keeping its disposable in the parent's
 * field.
 */
public final class ForwardingSingleObserver<T> implements SingleObserver<T> {
    final AtomicReference<Disposable2> parent;
    final SingleObserver<? super T> downstream;

    public ForwardingSingleObserver(AtomicReference<Disposable2> parent, SingleObserver<? super T> downstream) {
        this.parent = parent;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable2 d) {
        DisposableHelper.replace(parent, d);
    }

    @Override
    public void onSuccess(T value) {
        downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }
}
