package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

/**
 * The inherited long is passed with the subscription slot to the helper in both setSubscription
 * and request, so both calls share that one counter.
 */
public final class AsyncSubscription extends AtomicLong implements Subscription, Disposable {
    private static final long serialVersionUID = 7028635084060361255L;

    final AtomicReference<Disposable> resource;
    final AtomicReference<Subscription> subscription;

    /**
     * Constructs an empty AsyncSubscription.
     */
    public AsyncSubscription() {
        this.resource = new AtomicReference<>();
        this.subscription = new AtomicReference<>();
    }

    /**
     * Constructs an AsyncSubscription with the given initial Disposable instance.
     *
     * @param resource the initial Disposable instance
     */
    public AsyncSubscription(Disposable resource) {
        this();
        // No other thread can see this object yet, so an ordered write is enough here.
        this.resource.lazySet(resource);
    }

    public void setSubscription(Subscription s) {
        SubscriptionHelper2.replace(subscription, this, s);
    }

    @Override
    public boolean isDisposed() {
        // Only the subscription slot decides this; the resource slot is not consulted.
        return subscription.get() == SubscriptionHelper2.CANCELLED;
    }

    @Override
    public void cancel() {
        dispose();
    }

    @Override
    public void dispose() {
        // cancel() routes here, so either call clears both slots.
        SubscriptionHelper2.cancel(subscription);
        DisposableHelper.dispose(resource);
    }

    /**
     * Atomically replaces the current resource Disposable with the given Disposable.
     * @param resource the Disposable to set
     * @return the result reported by the helper
     */
    public boolean replaceResource(Disposable resource) {
        return DisposableHelper.replace(this.resource, resource);
    }

    @Override
    public void request(long n) {
        SubscriptionHelper2.deferredRequest(subscription, this, n);
    }

    /**
     * Atomically sets the current resource Disposable to the given Disposable.
     * @param resource the Disposable to set
     * @return the result reported by the helper
     */
    public boolean setResource(Disposable resource) {
        return DisposableHelper.set(this.resource, resource);
    }
}
