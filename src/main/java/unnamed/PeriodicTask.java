/*
 * Runs a Runnable repeatedly on an ExecutorService. Each call runs the task once, then submits
 * itself again and stores the new Future in scheduledFuture. taskFuture holds a future handed in
 * through setTaskFuture. dispose swaps both references to the DISPOSED sentinel and cancels
 * whatever they held. After that, any future passed to a setter is cancelled instead of stored, so
 * a resubmission racing with dispose still gets cancelled. runner records the executing thread, so
 * a dispose from inside the task does not interrupt that thread.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Wraps a Runnable and manages its execution and cancellation.
 */
final class PeriodicTask implements Callable<Void>, Disposable2 {
    /**
     * Sentinel future that marks disposal. It is only compared by identity and is never run.
     */
    static final FutureTask<Void> DISPOSED = new FutureTask<>(NoOps.EMPTY_RUNNABLE, null);
    final Runnable task;
    final AtomicReference<Future<?>> taskFuture;
    final AtomicReference<Future<?>> scheduledFuture;
    final ExecutorService executor;
    /** Thread currently running the task; a dispose from this thread does not interrupt it. */
    Thread runner;

    PeriodicTask(Runnable task, ExecutorService executor) {
        this.task = task;
        this.taskFuture = new AtomicReference<>();
        this.scheduledFuture = new AtomicReference<>();
        this.executor = executor;
    }

    @Override
    public Void call() {
        runner = Thread.currentThread();
        try {
            task.run();
            runner = null;
            // Resubmission happens only after task.run returns normally. An exception ends the
            // chain: it is reported to ErrorHooks and rethrown.
            setScheduledFuture(executor.submit(this));
        } catch (Throwable ex) {
            runner = null;
            ErrorHooks.onError(ex);
            throw ex;
        }
        return null;
    }

    @Override
    public void dispose() {
        Future<?> f = taskFuture.getAndSet(DISPOSED);
        if (f != null && f != DISPOSED) {
            // Requests an interrupt only when dispose runs on a thread other than the one
            // currently running the task.
            f.cancel(runner != Thread.currentThread());
        }
        f = scheduledFuture.getAndSet(DISPOSED);
        if (f != null && f != DISPOSED) {
            f.cancel(runner != Thread.currentThread());
        }
    }

    @Override
    public boolean isDisposed() {
        // Checks only taskFuture, because dispose always swaps taskFuture to DISPOSED before
        // scheduledFuture.
        return taskFuture.get() == DISPOSED;
    }

    void setScheduledFuture(Future<?> future) {
        // Compare-and-set loop: it retries when another thread changed the reference between get
        // and compareAndSet, so a concurrent DISPOSED is never overwritten.
        for (; ; ) {
            Future<?> o = scheduledFuture.get();
            if (o == DISPOSED) {
                future.cancel(runner != Thread.currentThread());
                return;
            }
            if (scheduledFuture.compareAndSet(o, future)) {
                return;
            }
        }
    }

    void setTaskFuture(Future<?> future) {
        for (; ; ) {
            Future<?> o = taskFuture.get();
            if (o == DISPOSED) {
                future.cancel(runner != Thread.currentThread());
                return;
            }
            if (taskFuture.compareAndSet(o, future)) {
                return;
            }
        }
    }
}
