package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;
import org.reactivestreams.Subscription;

/**
 * A subscriber that is also a {@link CompletableFuture}: it ends with what its operator makes of
 * the values; cancelling it cancels the upstream.
 */
public abstract class StageSubscriber<T> extends CompletableFuture<T> implements FlowableSubscriber<T> {
    final AtomicReference<Subscription> upstream = new AtomicReference<>();

    /** The last value received. */
    T value;

    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscriptionHelper.setOnce(upstream, s)) {
            afterSubscribe(s);
        }
    }

    /** Called once the upstream is set; requests everything. */
    protected void afterSubscribe(Subscription s) {
        s.request(Long.MAX_VALUE);
    }

    @Override
    public final void onError(Throwable t) {
        clear();
        if (!completeExceptionally(t)) {
            RxJavaPlugins.onError(t);
        }
    }

    /** Drops the kept value and lets the upstream go. */
    protected final void clear() {
        value = null;
        upstream.lazySet(SubscriptionHelper.CANCELLED);
    }

    @Override
    public final boolean complete(T v) {
        if (super.complete(v)) {
            SubscriptionHelper.cancel(upstream);
            return true;
        }
        return false;
    }

    @Override
    public final boolean completeExceptionally(Throwable ex) {
        if (super.completeExceptionally(ex)) {
            SubscriptionHelper.cancel(upstream);
            return true;
        }
        return false;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        SubscriptionHelper.cancel(upstream);
        return super.cancel(mayInterruptIfRunning);
    }
}
