package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A {@link QueueSubscription} with an atomic int for its state; nothing may be offered to it.
 */
public abstract class IntQueueSubscription<T> extends AtomicInteger implements QueueSubscription<T> {
    private static final long serialVersionUID = 1L;

    /** Values reach it only from its own upstream. */
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offer(T v1, T v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
