package unnamed;

import org.reactivestreams.Subscription;

/**
 * A subscription whose values the downstream may also take out directly, as from a queue, if both
 * agree on it ({@link #requestFusionMode}).
 */
public interface FuseableQueueSubscription<T> extends Subscription, FuseableQueue<T> {
    boolean offer(T value);
    boolean offer(T v1, T v2);
    T poll() throws Throwable;
    boolean isEmpty();
    void clear();
}
