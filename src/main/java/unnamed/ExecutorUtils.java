/*
 * Static helpers for running work off the calling thread: a bounded wait on a submitted task, a
 * single-worker pool whose threads set their own Android priority, asynchronous execution whose
 * result is delivered through a Handler, and an Executor that posts to a Handler. CallbackTask and
 * HandlerExecutor both go through Handler.post, so callbacks and commands run on that handler's
 * looper thread.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class ExecutorUtils {
    private ExecutorUtils() {
    }

    /**
     * Blocks up to timeoutMillis. A task failure surfaces as a RuntimeException wrapping the
     * ExecutionException, and expiry is reported as an InterruptedException with message
     * "timeout", so callers catch interruption and timeout alike.
     */
    static <T> T getWithTimeout(@NonNull ExecutorService service, @NonNull Callable<T> callable, @IntRange(from = 0) int timeoutMillis) throws InterruptedException {
        Future<T> f = service.submit(callable);
        T ret;
        try {
            ret = f.get(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw e;
        } catch (TimeoutException e) {
            throw new InterruptedException("timeout");
        }
        return ret;
    }

    static ThreadPoolExecutor newSingleThreadPool(@NonNull String name, int priority, @IntRange(from = 0) int keepAliveTime) {
        NamedThreadFactory factory = new NamedThreadFactory(name, priority);
        // With zero core threads, one maximum thread and an unbounded queue, the first task starts
        // the lone worker. Later tasks queue and run one at a time in submission order, and the
        // idle worker exits after keepAliveTime ms.
        ThreadPoolExecutor ret = new ThreadPoolExecutor(0, 1, keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(), factory);
        // allowCoreThreadTimeOut throws IllegalArgumentException for a non-positive keep-alive,
        // hence the guard.
        if (keepAliveTime > 0) {
            ret.allowCoreThreadTimeOut(true);
        }
        return ret;
    }

    /**
     * Returns at once: the callable runs on executor and its result is posted to the handler from
     * MainHandlerProvider.
     */
    static <T> void executeAsync(@NonNull Executor executor, @NonNull Callable<T> callable, @NonNull final ResultCallback<T> callback) {
        executor.execute(new CallbackTask<>(MainHandlerProvider.get(), callable, callback));
    }

    static Executor fromHandler(@NonNull Handler handler) {
        return new HandlerExecutor(handler);
    }

    private static class NamedThreadFactory implements ThreadFactory {

        private String name;
        private int priority;

        NamedThreadFactory(@NonNull String name, int priority) {
            this.name = name;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            return new PriorityThread(r, name, priority);
        }

        private static class PriorityThread extends Thread {
            private final int priority;

            PriorityThread(Runnable runnable, String name, int priority) {
                super(runnable, name);
                this.priority = priority;
            }

            @Override
            public void run() {
                // setThreadPriority without a thread id applies to the calling thread, so it must
                // run here on the new thread, not in the constructor on the creating thread.
                android.os.Process.setThreadPriority(priority);
                super.run();
            }
        }
    }

    private static class CallbackTask<T> implements Runnable {

        @NonNull
        private Callable<T> callable;
        @NonNull
        private ResultCallback<T> callback;
        @NonNull
        private Handler handler;

        CallbackTask(@NonNull Handler handler, @NonNull Callable<T> callable, @NonNull ResultCallback<T> callback) {
            this.callable = callable;
            this.callback = callback;
            this.handler = handler;
        }

        @Override
        public void run() {
            T ret = null;
            try {
                ret = callable.call();
            } catch (Exception ignore) {
            }
            final T finalRet = ret;
            // Posting moves the callback off the worker thread onto the handler's looper thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.accept(finalRet);
                }
            });
        }
    }


    private static class HandlerExecutor implements Executor {
        private final Handler handler;

        HandlerExecutor(@NonNull Handler handler) {
            this.handler = ThreadSafeWrappers.wrap(handler);
        }

        @Override
        public void execute(@NonNull Runnable command) {
            boolean posted = handler.post(ThreadSafeWrappers.wrap(command));
            // Handler.post returns false when the message cannot be enqueued; throwing
            // RejectedExecutionException matches the Executor contract for refused work.
            if (!posted) {
                // This can happen if the given Looper has quit.
                throw new RejectedExecutionException(handler + " is shutting down");
            }
        }
    }

}
