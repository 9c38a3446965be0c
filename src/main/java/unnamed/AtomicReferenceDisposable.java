package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands at most one outcome (a value then completion, completion, or an error) to an observer,
 * unless disposed first.
 */
public abstract class AtomicReferenceDisposable<T> extends AtomicInteger implements Disposable {
    private static final long serialVersionUID = 1L;

    static final int READY = 0;
    static final int TERMINATED = 1;
    static final int DISPOSED = 2;

    /** The observer the outcome goes to. */
    protected final SimpleObserver<? super T> downstream;

    protected AtomicReferenceDisposable(SimpleObserver<? super T> downstream) {
        this.downstream = downstream;
    }

    /** Emits {@code value} and completes, unless disposed or ended before. */
    public final void success(T value) {
        if (compareAndSet(READY, TERMINATED)) {
            SimpleObserver<? super T> a = downstream;
            a.onNext(value);
            if (get() != DISPOSED) {
                a.onComplete();
            }
        }
    }

    /** Completes without a value, unless disposed or ended before. */
    public final void complete() {
        if (compareAndSet(READY, TERMINATED)) {
            downstream.onComplete();
        }
    }

    /** Signals {@code e}, unless disposed or ended before; then it goes to the plugins. */
    public final void error(Throwable e) {
        if (compareAndSet(READY, TERMINATED)) {
            downstream.onError(e);
        } else {
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void dispose() {
        set(DISPOSED);
    }

    @Override
    public final boolean isDisposed() {
        return get() == DISPOSED;
    }
}
