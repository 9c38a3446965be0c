package unnamed;

import org.reactivestreams.Subscription;

/**
 * A {@link StageSubscriber} that decides itself what to request once subscribed.
 */
public abstract class FutureSubscriber<T> extends StageSubscriber<T> {
    @Override
    protected abstract void afterSubscribe(Subscription s);
}
