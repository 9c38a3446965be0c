package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * An observer that queues its results and hands them on from one thread at a time ({@link
 * DrainHelper}).
 */
public abstract class DrainSubscriber<T, U, V> implements Observer<T> {
    /** The observer the results go to. */
    protected final Observer<? super V> actual;

    /** The results waiting to be handed on. */
    protected final SimpleQueue<U> queue;

    protected volatile boolean cancelled;
    protected volatile boolean done;
    protected Throwable error;

    private final AtomicInteger wip = new AtomicInteger();

    protected DrainSubscriber(Observer<? super V> actual, SimpleQueue<U> queue) {
        this.actual = actual;
        this.queue = queue;
    }

    /** Hands one result to {@code a}. */
    public abstract void accept(Observer<? super V> a, U v);

    /** True if this thread may drain now (no other does). */
    public final boolean enter() {
        return wip.getAndIncrement() == 0;
    }

    /** Takes {@code m} off the drain count; returns what is left. */
    public final int leave(int m) {
        return wip.addAndGet(m);
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    public final boolean isDone() {
        return done;
    }

    public final Throwable getError() {
        return error;
    }

    /**
     * Hands {@code value} on at once if nothing waits and no other thread drains; otherwise
     * queues it and drains.
     */
    protected final void fastPathOrError(U value, boolean delayError, Disposable dispose) {
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            if (queue.isEmpty()) {
                accept(actual, value);
                if (leave(-1) == 0) {
                    return;
                }
            } else {
                queue.offer(value);
            }
        } else {
            queue.offer(value);
            if (!enter()) {
                return;
            }
        }
        DrainHelper.drainLoop(queue, actual, delayError, dispose, this);
    }
}
