/*
 * Subscriber that can also be disposed from outside. It keeps its Subscription in an atomic
 * reference, and requests made before subscribing are stored in requested and forwarded later.
 * onSubscribe accepts the first subscription, flushes those pending requests, then runs onStart.
 * Disposing cancels the subscription and, when that cancel succeeds, disposes every resource added
 * through add.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

public abstract class DisposableSubscriber2<T> implements FlowableSubscriber<T>, Disposable {
    private final AtomicReference<Subscription> subscription = new AtomicReference<>();
    private final CompositeDisposable resources = new CompositeDisposable();
    private final AtomicLong requested = new AtomicLong();

    protected final void request(long n) {
        SubscriptionHelper2.deferredRequest(this.subscription, this.requested, n);
    }

    @Override
    public final boolean isDisposed() {
        // Disposed means the stored subscription has been replaced by the CANCELLED marker.
        return subscription.get() == SubscriptionHelper2.CANCELLED;
    }

    public DisposableSubscriber2() {
    }

    @Override
    public final void dispose() {
        if (SubscriptionHelper2.cancel(subscription)) {
            this.resources.dispose();
        }
    }

    protected void onStart() {
        // Long.MAX_VALUE is the Reactive Streams value for an unbounded request. Override this to
        // request in smaller batches.
        this.request(Long.MAX_VALUE);
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // Only the first accepted subscription forwards pending requests and triggers onStart.
        if (ArbiterUtil.setOnce(this.subscription, subscription, this.getClass())) {
            // Forward anything requested before the subscription arrived.
            long missed = this.requested.getAndSet(0L);
            if (missed != 0L) {
                subscription.request(missed);
            }
            this.onStart();
        }
    }

    public final void add(Disposable resource) {
        Preconditions2.requireNonNull(resource, "resource is null");
        this.resources.add(resource);
    }
}
