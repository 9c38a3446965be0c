package unnamed;

/**
 * Checks made before an operator blocks the current thread.
 */
public final class BlockingHelper {
    private BlockingHelper() {
    }

    /** Throws if the current thread is one on which operators must not block. */
    public static void verifyNonBlocking() {
        Thread t = Thread.currentThread();
        if (t instanceof NonBlockingMarker) {
            throw new IllegalStateException("Blocking is not allowed on the thread " + t.getName());
        }
    }
}
