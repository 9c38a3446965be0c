package unnamed;

import java.util.concurrent.CountDownLatch;
import org.reactivestreams.Subscription;

/**
 * A subscriber that takes everything from its upstream and opens its latch when it ends.
 */
public abstract class BlockingSubscriber<T> extends CountDownLatch implements FlowableSubscriber<T> {
    /** The value received, if any. */
    T result;
    /** The error received, if any. */
    Throwable error;
    Subscription upstream;

    public BlockingSubscriber() {
        super(1);
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(upstream, s)) {
            upstream = s;
            s.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void onComplete() {
        countDown();
    }
}
