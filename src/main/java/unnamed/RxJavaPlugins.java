package unnamed;

/**
 * The hooks the operators call: errors that can reach no one, fatal errors, scheduled tasks and
 * newly assembled sources. No hook is installed, so tasks and sources pass through unchanged.
 */
public final class RxJavaPlugins {
    private RxJavaPlugins() {
    }

    /**
     * An error that no downstream can take any more (it already terminated or was disposed): it is
     * printed and handed to the current thread's uncaught-exception handler.
     */
    public static void onError(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with a null Throwable.");
        }
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }

    /**
     * Rethrows errors that no operator should swallow: VM errors, thread death and linkage errors.
     */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    public static Runnable onSchedule(Runnable run) {
        Preconditions2.requireNonNull(run, "run is null");
        return run;
    }

    public static <T> T onAssembly(T source) {
        return source;
    }

    public static <T> T onSubscribe(T subscriber) {
        return subscriber;
    }
}
