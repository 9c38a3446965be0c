package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import org.reactivestreams.Subscription;

/**
 * Sets the one upstream of an observer that may be subscribed only once.
 */
public final class ArbiterUtil {
    private ArbiterUtil() {
    }

    /**
     * Puts {@code d} in an empty field; if the field is taken, disposes {@code d} and, unless the
     * field was disposed, reports that {@code owner} got a second upstream.
     */
    public static boolean setOnce(AtomicReference<? extends Disposable> field, Disposable d, Class<?> owner) {
        Preconditions2.requireNonNull(d, "next is null");
        @SuppressWarnings("unchecked")
        AtomicReference<Disposable> f = (AtomicReference<Disposable>) field;
        if (!f.compareAndSet(null, d)) {
            d.dispose();
            if (f.get() != DisposableHelper.DISPOSED) {
                reportDoubleSubscription(owner);
            }
            return false;
        }
        return true;
    }

    /**
     * For an upstream kept in a plain field: true if {@code next} may be taken (nothing was set
     * before); otherwise disposes {@code next} and, unless {@code upstream} was disposed, reports
     * it.
     */
    public static boolean setOnce(Disposable upstream, Disposable next, Class<?> owner) {
        Preconditions2.requireNonNull(next, "next is null");
        if (upstream != null) {
            next.dispose();
            if (upstream != DisposableHelper.DISPOSED) {
                reportDoubleSubscription(owner);
            }
            return false;
        }
        return true;
    }

    /** As {@link #setOnce(AtomicReference, Disposable, Class)}, for a {@link Subscription}. */
    public static boolean setOnce(AtomicReference<Subscription> field, Subscription s, Class<?> owner) {
        Preconditions2.requireNonNull(s, "next is null");
        if (!field.compareAndSet(null, s)) {
            s.cancel();
            if (field.get() != SubscriptionHelper.CANCELLED) {
                reportDoubleSubscription(owner);
            }
            return false;
        }
        return true;
    }

    public static void reportDoubleSubscription(Class<?> owner) {
        RxJavaPlugins.onError(new IllegalStateException(
                owner.getName() + " was subscribed more than once"));
    }
}
