package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

/**
 * Helpers for a field that holds an upstream {@link Subscription} and, once cancelled, the marker
 * {@link #CANCELLED} in its place; and for checking request amounts.
 */
public enum SubscriptionHelper implements Subscription {
    /**
     * Marks a field whose subscription was cancelled; later subscriptions put there are cancelled
     * at once.
     */
    CANCELLED;

    @Override
    public void request(long n) {
        // the marker holds nothing
    }

    @Override
    public void cancel() {
        // the marker holds nothing
    }

    /** True if {@code next} may be taken: it is not null and no upstream was set before. */
    public static boolean validate(Subscription current, Subscription next) {
        if (next == null) {
            RxJavaPlugins.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.cancel();
            reportSubscriptionSet();
            return false;
        }
        return true;
    }

    public static void reportSubscriptionSet() {
        RxJavaPlugins.onError(new IllegalStateException("An upstream Subscription was already set"));
    }

    /** True if {@code n} is a valid request amount (positive); reports it otherwise. */
    public static boolean validate(long n) {
        if (n <= 0) {
            RxJavaPlugins.onError(new IllegalArgumentException("Request amount must be positive: " + n));
            return false;
        }
        return true;
    }

    public static boolean validateRequest(long n) {
        return validate(n);
    }

    public static void reportMoreProduced(long n) {
        RxJavaPlugins.onError(new IllegalStateException("More items emitted than requested: " + n));
    }

    /**
     * Puts {@code s} in an empty field; if it is taken, cancels {@code s} and reports it unless
     * cancelled.
     */
    public static boolean setOnce(AtomicReference<Subscription> field, Subscription s) {
        Preconditions2.requireNonNull(s, "s is null");
        if (!field.compareAndSet(null, s)) {
            s.cancel();
            if (field.get() != CANCELLED) {
                reportSubscriptionSet();
            }
            return false;
        }
        return true;
    }

    /** {@link #setOnce(AtomicReference, Subscription)}, then requests {@code request} from it. */
    public static boolean setOnce(AtomicReference<Subscription> field, Subscription s, long request) {
        if (setOnce(field, s)) {
            s.request(request);
            return true;
        }
        return false;
    }

    /**
     * Puts {@code s} in the field without cancelling the one it held; false if the field was
     * cancelled.
     */
    public static boolean replace(AtomicReference<Subscription> field, Subscription s) {
        for (;;) {
            Subscription current = field.get();
            if (current == CANCELLED) {
                if (s != null) {
                    s.cancel();
                }
                return false;
            }
            if (field.compareAndSet(current, s)) {
                return true;
            }
        }
    }

    /**
     * Puts {@code s} in the field, cancelling the one it held; false if the field was cancelled.
     */
    public static boolean set(AtomicReference<Subscription> field, Subscription s) {
        for (;;) {
            Subscription current = field.get();
            if (current == CANCELLED) {
                if (s != null) {
                    s.cancel();
                }
                return false;
            }
            if (field.compareAndSet(current, s)) {
                if (current != null) {
                    current.cancel();
                }
                return true;
            }
        }
    }

    /** Marks the field cancelled and cancels what it held; true if this call did it. */
    public static boolean cancel(AtomicReference<Subscription> field) {
        Subscription current = field.get();
        if (current != CANCELLED) {
            current = field.getAndSet(CANCELLED);
            if (current != CANCELLED) {
                if (current != null) {
                    current.cancel();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the upstream once and requests from it what was asked for before it came
     * ({@code requested}, taken to zero).
     */
    public static boolean deferredSetOnce(AtomicReference<Subscription> field, AtomicLong requested,
            Subscription s) {
        if (setOnce(field, s)) {
            long r = requested.getAndSet(0L);
            if (r != 0L) {
                s.request(r);
            }
            return true;
        }
        return false;
    }

    /** Sets the upstream once and requests {@code request} from it. */
    public static boolean deferredSetOnce(AtomicReference<Subscription> field, Subscription s, long request) {
        return setOnce(field, s, request);
    }

    /**
     * Requests {@code n} from the upstream if it is there; otherwise keeps it in {@code requested}
     * for {@link #deferredSetOnce(AtomicReference, AtomicLong, Subscription)}.
     */
    public static void deferredRequest(AtomicReference<Subscription> field, AtomicLong requested, long n) {
        Subscription s = field.get();
        if (s != null) {
            s.request(n);
        } else if (validate(n)) {
            BackpressureHelper.add(requested, n);
            s = field.get();
            if (s != null) {
                long r = requested.getAndSet(0L);
                if (r != 0L) {
                    s.request(r);
                }
            }
        }
    }
}
