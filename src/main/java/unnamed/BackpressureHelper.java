package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Request counting: amounts add up to at most {@link Long#MAX_VALUE}, which stands for "unbounded".
 */
public final class BackpressureHelper {
    private BackpressureHelper() {
    }

    /** {@code a + b}, capped at {@link Long#MAX_VALUE}. */
    public static long addCap(long a, long b) {
        long u = a + b;
        if (u < 0L) {
            return Long.MAX_VALUE;
        }
        return u;
    }

    /** Adds {@code n} to the counter (capped) unless it is unbounded; returns the value before. */
    public static long add(AtomicLong requested, long n) {
        for (;;) {
            long r = requested.get();
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long u = addCap(r, n);
            if (requested.compareAndSet(r, u)) {
                return r;
            }
        }
    }

    /**
     * Takes {@code n} emitted items off the counter unless it is unbounded; returns the value
     * after.
     */
    public static long produced(AtomicLong requested, long n) {
        for (;;) {
            long current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long update = current - n;
            if (update < 0L) {
                SubscriptionHelper.reportMoreProduced(update);
                update = 0L;
            }
            if (requested.compareAndSet(current, update)) {
                return update;
            }
        }
    }
}
