/*
 * Subscription whose only state is a cancelled flag: cancel sets it, isCancelled reads it, and
 * request checks the amount without recording any demand.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import org.reactivestreams.Subscription;

public final class BooleanSubscription extends AtomicBoolean implements Subscription {

    private static final long serialVersionUID = -8127758972444290902L;

    public boolean isCancelled() {
        return get();
    }

    @Override
    public void cancel() {
        // Cancelling again is harmless; the flag just stays true.
        lazySet(true);
    }

    @Override
    public void request(long n) {
        SubscriptionHelper.validate(n);
    }

    @Override
    public String toString() {
        return "BooleanSubscription(cancelled=" + get() + ")";
    }
}
