package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * An unbounded queue that several threads may offer to and one thread takes from.
 */
public final class LinkedQueue<T> implements SimpleQueue<T>, OfferQueue<T> {
    private final ConcurrentLinkedQueue<T> items = new ConcurrentLinkedQueue<>();

    /** Adds {@code value}; any thread may offer. */
    @Override
    public boolean offer(T value) {
        return items.offer(Preconditions2.requireNonNull(value, "value is null"));
    }

    /** Adds two values; they stay together only if one thread offers at a time. */
    @Override
    public boolean offerPair(T v1, T v2) {
        offer(v1);
        offer(v2);
        return true;
    }

    @Override
    public T poll() {
        return items.poll();
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public void clear() {
        items.clear();
    }
}
