package unnamed;

import org.reactivestreams.Subscription;

/**
 * A subscription whose values the downstream may also take out directly, as from a queue, if both
 * agree on it ({@link #requestFusion}).
 */
public interface QueueSubscription<T> extends Subscription {
    int requestFusion(int mode);

    /** The name some subscribers use for {@link #requestFusion}. */
    default int mapKind(int mode) {
        return requestFusion(mode);
    }
    boolean offer(T value);
    boolean offer(T v1, T v2);
    T poll() throws Throwable;
    boolean isEmpty();
    void clear();
}
