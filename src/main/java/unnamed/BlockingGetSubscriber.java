/*
 * Blocks a caller until an upstream Reactive Streams source finishes, then hands back the stored
 * result. It is a one-count latch: onComplete opens it, and blockingGet waits on it, then throws
 * the stored error if one is set or else returns the stored value. Filling value and error is left
 * to subclasses.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

import org.reactivestreams.Subscription;

/**
 * Base for subscribers that block until the upstream terminates and then return the stored
 * value or throw the stored error.
 *
 * @param <T> the value type
 */
public abstract class BlockingGetSubscriber<T> extends CountDownLatch implements FlowableSubscriber<T> {

    T value;

    Throwable error;

    Subscription upstream;

    volatile boolean cancelled;

    public BlockingGetSubscriber() {
        super(1);
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscriptionHelper2.validate(this.upstream, s)) {
            this.upstream = s;
            if (!cancelled) {
                // Asks for an unbounded number of items at once, since the result is only read
                // after termination.
                s.request(Long.MAX_VALUE);
                // cancellation may have happened while requesting
                if (cancelled) {
                    this.upstream = SubscriptionHelper2.CANCELLED;
                    s.cancel();
                }
            }
        }
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    public final T blockingGet() {
        if (getCount() != 0) {
            try {
                BlockingHelper.verifyNonBlocking();
                await();
            } catch (InterruptedException ex) {
                // On interrupt the upstream is cancelled and marked cancelled before the exception
                // is rethrown, so the source stops producing for a caller that has given up
                // waiting.
                Subscription s = this.upstream;
                this.upstream = SubscriptionHelper2.CANCELLED;
                if (s != null) {
                    s.cancel();
                }
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }

        Throwable ex = error;
        if (ex != null) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        return value;
    }

}
