package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base class for observers that queue the upstream items and drain them.
 */
public abstract class AbstractBufferedObserver<T>
extends AtomicInteger
implements o8008<T>, ou3007O0u3007O0 {

    private static final long serialVersionUID = -3214213361171757852L;

    final ooOOu3007OO00 errorMode;

    final O8O88u3007 errors;

    final int prefetch;

    ou3007O0u3007O0 upstream;

    c20<T> queue;

    volatile boolean done;

    volatile boolean cancelled;

    /**
     * Constructor.
     * @param prefetch the prefetch amount
     * @param errorMode the error delay mode
     */
    public AbstractBufferedObserver(int prefetch, ooOOu3007OO00 errorMode) {
        this.errorMode = errorMode;
        this.errors = new O8O88u3007();
        this.prefetch = prefetch;
    }

    /**
     * The queue is always set before onStart() runs, as onStart's contract states.
     */
    @Override
    public final void Oo(ou3007O0u3007O0 d) {
        if (Ou3007O0oOu3007.oo(this.upstream, d)) {
            this.upstream = d;

            if (d instanceof ob) {
                @SuppressWarnings({"rawtypes", "unchecked"})
                oc qd = (ob)d;

                // Result 1: qd becomes the queue, done is set and drain runs at once. Result 2: qd
                // becomes the queue without draining. Any other result falls through to a new
                // queue sized by prefetch.
                int m = qd.〇O88〇〇〇(7);
                if (m == 1) {
                    queue = qd;
                    done = true;

                    onStart();

                    drain();
                    return;
                }
                if (m == 2) {
                    queue = qd;

                    onStart();
                    return;
                }
            }

            queue = new fb0<>(prefetch);

            onStart();
        }
    }

    @Override
    public final boolean Oo0() {
        return cancelled;
    }

    @Override
    public final void dispose() {
        cancelled = true;
        upstream.dispose();
        onCancel();
        errors.Oo0〇8();
        // The inherited counter decides who clears. Only a caller that finds it at 0 clears the
        // queue; otherwise it is left to the pass holding the counter.
        if (getAndIncrement() == 0) {
            queue.clear();
            afterDispose();
        }
    }

    @Override
    public final void onComplete() {
        done = true;
        drain();
    }

    @Override
    public final void onError(Throwable e) {
        // Only an error accepted by errors sets done. In IMMEDIATE mode onCancel runs before that.
        if (errors.Oo(e)) {
            if (errorMode == ooOOu3007OO00.IMMEDIATE) {
                onCancel();
            }
            done = true;
            drain();
        }
    }

    @Override
    public final void onNext(T t) {
        // A null item is not queued, but drain still runs.
        if (t != null) {
            queue.offer(t);
        }
        drain();
    }

    /**
     * Called once the queue has been set up.
     */
    abstract void onStart();

    /**
     * Called on dispose() and on an error in IMMEDIATE mode.
     */
    abstract void onCancel();

    /**
     * Called after dispose() has cleared the queue.
     */
    void afterDispose() {
        // deliberately no op
    }

    /**
     * Implement this method with the appropriate drain algorithm.
     */
    abstract void drain();
}
