package unnamed;

/**
 * Chooses the delay before the next attempt from the failed attempt's result, whose size is the
 * attempt number, whose code is the status and whose headers are the failure.
 */
public interface BackoffPolicy {
    /** No delay. */
    BackoffPolicy DEFAULT = result -> 0L;

    /** Milliseconds to wait before the next attempt. */
    long nextDelay(Result2<?> result);
}
