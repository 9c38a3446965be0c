package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared pool for background work (downloads, file saving, requests made by hand).
 */
public final class TaskExecutor {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    public static Executor getInstance() {
        return EXECUTOR;
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
