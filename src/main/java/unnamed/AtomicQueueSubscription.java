package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A {@link QueueSubscription} with an atomic int for its state; nothing may be offered to it.
 */
public abstract class AtomicQueueSubscription<T> extends AtomicInteger implements QueueSubscription<T> {
    private static final long serialVersionUID = 1L;

    /** Asks to take the values out directly; returns the mode agreed on, 0 if none. */
    public abstract int mapKind(int mode);

    @Override
    public final int requestFusion(int mode) {
        return mapKind(mode);
    }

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
