package unnamed;

/**
 * A queue for one producer and one consumer thread, of unbounded size, that can also take pairs
 * (such as a time and a value).
 */
public final class TimedQueue<T> implements ItemQueue<T>, SimpleQueue<T> {
    private final SpscLinkedArrayQueue<T> items;

    public TimedQueue(int capacityHint) {
        this.items = new SpscLinkedArrayQueue<>(capacityHint);
    }

    @Override
    public boolean offer(T value) {
        return items.offer(value);
    }

    /** Adds two values that are taken out one after the other. */
    @Override
    public boolean offerPair(T first, T second) {
        return items.offerPair(first, second);
    }

    public boolean offer(T first, T second) {
        return items.offerPair(first, second);
    }

    /** The name {@link ItemQueue} gives {@link #offerPair}. */
    @Override
    public boolean isEqualItems(T first, T second) {
        return items.offerPair(first, second);
    }

    @Override
    public T poll() {
        return items.poll();
    }

    public T peek() {
        return items.peek();
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public void clear() {
        items.clear();
    }

    public int size() {
        return items.size();
    }
}
