package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * A worker that runs its tasks on a thread of its own; shutting it down stops that thread.
 */
public class ThreadWorker extends Scheduler.Worker {
    private final ScheduledExecutorService executor;
    private volatile boolean disposed;

    public ThreadWorker(ThreadFactory threadFactory) {
        this.executor = Executors.newSingleThreadScheduledExecutor(threadFactory);
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        if (disposed) {
            return EmptySubscription.INSTANCE;
        }
        final Future<?> f = executor.schedule(RxJavaPlugins.onSchedule(run), delay, unit);
        return new Disposable() {
            @Override
            public void dispose() {
                f.cancel(true);
            }

            @Override
            public boolean isDisposed() {
                return f.isDone();
            }
        };
    }

    /** Stops the thread; tasks not yet run are dropped. */
    public void shutdown() {
        disposed = true;
        executor.shutdownNow();
    }

    @Override
    public void dispose() {
        shutdown();
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
