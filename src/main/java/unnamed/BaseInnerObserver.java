package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands at most one value (then completion) to an observer, unless disposed first.
 */
public abstract class BaseInnerObserver<T> extends AtomicInteger implements Disposable2 {
    private static final long serialVersionUID = 1L;

    static final int READY = 0;
    static final int TERMINATED = 1;
    static final int DISPOSED = 2;

    /** The observer the outcome goes to. */
    protected final Observer<? super T> downstream;

    protected BaseInnerObserver(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    /** Emits {@code value} and completes, unless disposed or ended before. */
    public final void complete(T value) {
        if (compareAndSet(READY, TERMINATED)) {
            Observer<? super T> a = downstream;
            a.onNext(value);
            if (get() != DISPOSED) {
                a.onComplete();
            }
        }
    }

    /** Marks this disposed; true if this call did it. */
    public final boolean tryDispose() {
        return getAndSet(DISPOSED) != DISPOSED;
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
