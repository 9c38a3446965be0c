package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A task run straight on an executor: it keeps the future it was given, and disposing it cancels
 * that.
 */
public abstract class BaseDirectTask extends AtomicReference<Future<?>> implements Disposable2 {
    private static final long serialVersionUID = 1L;

    /** Put in place of the future once the task has run. */
    protected static final FutureTask<Void> FINISHED = new FutureTask<>(NoOps.EMPTY_RUNNABLE, null);
    /** Put in place of the future once the task was disposed. */
    protected static final FutureTask<Void> DISPOSED = new FutureTask<>(NoOps.EMPTY_RUNNABLE, null);

    protected final Runnable runnable;
    /** The thread running the task, while it runs. */
    protected Thread runner;

    protected BaseDirectTask(Runnable runnable) {
        this.runnable = runnable;
    }

    /** Keeps the future of the scheduled task, or cancels it if this was disposed meanwhile. */
    public final void setFuture(Future<?> future) {
        for (;;) {
            Future<?> f = get();
            if (f == FINISHED) {
                return;
            }
            if (f == DISPOSED) {
                future.cancel(runner != Thread.currentThread());
                return;
            }
            if (compareAndSet(f, future)) {
                return;
            }
        }
    }

    @Override
    public final void dispose() {
        Future<?> f = get();
        if (f != FINISHED && f != DISPOSED) {
            f = getAndSet(DISPOSED);
            if (f != FINISHED && f != DISPOSED && f != null) {
                f.cancel(runner != Thread.currentThread());
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        Future<?> f = get();
        return f == FINISHED || f == DISPOSED;
    }
}
