/*
 * Holds a fixed number of Subscription slots, sets or swaps each one atomically, and cancels all
 * of them at once on dispose. A slot that holds SubscriptionHelper.CANCELLED is closed for good.
 * After dispose, setResource and replaceResource cancel any Subscription passed in instead of
 * storing it. setResource cancels the Subscription it displaces, while replaceResource returns it
 * to the caller.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import org.reactivestreams.Subscription;

public final class ArrayCompositeSubscription extends AtomicReferenceArray<Subscription> implements Disposable2 {

    private static final long serialVersionUID = 2746389416410565408L;

    public ArrayCompositeSubscription(int capacity) {
        super(capacity);
    }

    @Override
    public boolean isDisposed() {
        // Slot 0 acts as the disposed flag, because dispose writes CANCELLED to slot 0 first.
        return get(0) == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void dispose() {
        // Because each slot is cleared with getAndSet, a concurrent setResource either sees
        // CANCELLED or its stored value is the one cancelled here, so nothing is left uncancelled.
        if (get(0) != SubscriptionHelper.CANCELLED) {
            for (int i = 0, len = length(); i < len; i++) {
                Subscription s = get(i);
                if (s != SubscriptionHelper.CANCELLED) {
                    s = getAndSet(i, SubscriptionHelper.CANCELLED);
                    if (s != SubscriptionHelper.CANCELLED && s != null) {
                        s.cancel();
                    }
                }
            }
        }
    }

    /**
     * Retries the compare-and-set until it wins. It returns false only when the slot is already
     * cancelled, and in that case r is cancelled as well.
     */
    public boolean setResource(int index, Subscription r) {
        for (;;) {
            Subscription o = get(index);
            if (o == SubscriptionHelper.CANCELLED) {
                if (r != null) {
                    r.cancel();
                }
                return false;
            }
            if (compareAndSet(index, o, r)) {
                if (o != null) {
                    o.cancel();
                }
                return true;
            }
        }
    }

    /**
     * Atomically replaces the Subscription at index entry with {@code r}
     * but doesn't cancel the replaced Subscription.
     * @param index the target index
     * @param r the new Subscription instance
     * @return the old Subscription at index
     */
    public Subscription replaceResource(int index, Subscription r) {
        for (;;) {
            Subscription o = get(index);
            if (o == SubscriptionHelper.CANCELLED) {
                if (r != null) {
                    r.cancel();
                }
                return null;
            }
            if (compareAndSet(index, o, r)) {
                return o;
            }
        }
    }
}
