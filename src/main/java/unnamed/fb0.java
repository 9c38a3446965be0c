package unnamed;

/**
 * An obfuscated name some operators use for a queue for one producer and one consumer thread that
 * holds at most a fixed number of values.
 */
public final class fb0<T> implements c20<T> {
    private final FixedQueue<T> items;

    public fb0(int capacity) {
        this.items = new FixedQueue<>(capacity);
    }

    /** Adds {@code value}; false if the queue is full. */
    @Override
    public boolean offer(T value) {
        return items.offer(value);
    }

    @Override
    public boolean offerPair(T v1, T v2) {
        return items.transfer(v1, v2);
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
