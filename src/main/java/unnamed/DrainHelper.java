/*
 * Runs a DrainSubscriber's drain from the one thread that won enter(). It checks for termination
 * before and after each poll and passes items to qd.accept. checkTerminated handles cancellation,
 * errors and completion, disposing the resource before the final signal, and missed counts the
 * drain requests that arrive during a pass.
 */
package unnamed;

/**
 * The drain loop of {@link DrainSubscriber}.
 */
public final class DrainHelper {
    private DrainHelper() {
    }

    /**
     * Hands the queued results to {@code a} until the queue is empty and no other thread asked for
     * a drain meanwhile; ends {@code a} once its source is done (at once on an error unless
     * {@code delayError}), disposing {@code dispose}.
     */
    public static <U, V> void drainLoop(SimpleQueue<U> q, Observer<? super V> a, boolean delayError,
            Disposable dispose, DrainSubscriber<?, U, V> qd) {
        // Starts at 1 for the request this thread counted when it entered.
        int missed = 1;
        for (;;) {
            if (checkTerminated(qd.isDone(), q.isEmpty(), a, delayError, q, dispose, qd)) {
                return;
            }
            for (;;) {
                // done is read before the poll: if it was already true and the poll finds nothing,
                // no items can follow.
                boolean d = qd.isDone();
                U v;
                try {
                    v = q.poll();
                } catch (Throwable ex) {
                    RxJavaPlugins.throwIfFatal(ex);
                    q.clear();
                    if (dispose != null) {
                        dispose.dispose();
                    }
                    a.onError(ex);
                    return;
                }
                boolean empty = v == null;
                if (checkTerminated(d, empty, a, delayError, q, dispose, qd)) {
                    return;
                }
                if (empty) {
                    break;
                }
                qd.accept(a, v);
            }
            // Subtracts the requests handled so far. For example, if two requests arrived
            // mid-pass, wip is 3, leave(-1) returns 2, and the loop runs again with missed at 2.
            missed = qd.leave(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    static <U> boolean checkTerminated(boolean d, boolean empty, Observer<?> a, boolean delayError,
            SimpleQueue<U> q, Disposable dispose, DrainSubscriber<?, U, ?> qd) {
        if (qd.isCancelled()) {
            q.clear();
            if (dispose != null) {
                dispose.dispose();
            }
            return true;
        }
        if (d) {
            // With delayError, the error or completion waits until the queue is empty.
            if (delayError) {
                if (empty) {
                    if (dispose != null) {
                        dispose.dispose();
                    }
                    Throwable err = qd.getError();
                    if (err != null) {
                        a.onError(err);
                    } else {
                        a.onComplete();
                    }
                    return true;
                }
            } else {
                // Without delayError, an error clears the queued items and is signalled right
                // away.
                Throwable err = qd.getError();
                if (err != null) {
                    q.clear();
                    if (dispose != null) {
                        dispose.dispose();
                    }
                    a.onError(err);
                    return true;
                } else if (empty) {
                    if (dispose != null) {
                        dispose.dispose();
                    }
                    a.onComplete();
                    return true;
                }
            }
        }
        return false;
    }
}
