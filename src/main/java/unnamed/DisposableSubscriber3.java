/*
 * Subscriber that sits between an upstream and a downstream and is also the Subscription the
 * downstream sees. The upstream subscription lives in the subscription field, and one extra
 * Disposable lives in this object's own AtomicReference value. Cancelling or disposing tears both
 * down. Completion or error only releases the extra resource before forwarding. Requests pass
 * through after validation, and only the upstream state decides isDisposed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class DisposableSubscriber3<T> extends AtomicReference<Disposable> implements FlowableSubscriber<T>, Disposable, Subscription {

	private static final long serialVersionUID = -8612022020200669122L;
	final AtomicReference<Subscription> subscription;
	final Subscriber<? super T> downstream;

	public DisposableSubscriber3(Subscriber<? super T> downstream) {
        this.subscription = new AtomicReference<Subscription>();
        this.downstream = downstream;
    }

    @Override
    public boolean isDisposed() {
        return subscription.get() == SubscriptionHelper2.CANCELLED;
    }

    @Override
    public void cancel() {
        dispose();
    }

    @Override
    public void dispose() {
        SubscriptionHelper2.cancel(subscription);
        DisposableHelper.dispose(this);
    }

    @Override
    public void onComplete() {
        DisposableHelper.dispose(this);
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        DisposableHelper.dispose(this);
        downstream.onError(t);
    }

    @Override
    public void onNext(T t) {
        downstream.onNext(t);
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Only the first subscription is accepted. Only then does the downstream receive this
        // object, so its requests go through request below.
        if (SubscriptionHelper2.setOnce(subscription, s)) {
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void request(long n) {
        if (SubscriptionHelper2.validate(n)) {
            // Assumes onSubscribe has already stored an upstream subscription.
            subscription.get().request(n);
        }
    }
    
    public void setResource(Disposable resource) {
        DisposableHelper.set(this, resource);
    }
    
}
