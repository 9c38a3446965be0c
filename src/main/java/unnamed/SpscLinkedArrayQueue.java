package unnamed;

import java.util.ArrayDeque;

/**
 * A queue for one producer and one consumer thread, of unbounded size.
 */
public final class SpscLinkedArrayQueue<T> implements SimpleQueue<T> {
    private final ArrayDeque<T> items;

    /** {@code capacityHint} sizes the first storage; the queue grows as needed. */
    public SpscLinkedArrayQueue(int capacityHint) {
        this.items = new ArrayDeque<>(Math.max(8, capacityHint));
    }

    @Override
    public synchronized boolean offer(T value) {
        Preconditions2.requireNonNull(value, "value is null");
        items.addLast(value);
        return true;
    }

    /** Adds two values that are taken out one after the other. */
    @Override
    public synchronized boolean offerPair(T first, T second) {
        Preconditions2.requireNonNull(first, "value is null");
        Preconditions2.requireNonNull(second, "value is null");
        items.addLast(first);
        items.addLast(second);
        return true;
    }

    public boolean offer(T first, T second) {
        return offerPair(first, second);
    }

    @Override
    public synchronized T poll() {
        return items.pollFirst();
    }

    public synchronized T peek() {
        return items.peekFirst();
    }

    @Override
    public synchronized boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public synchronized void clear() {
        items.clear();
    }

    public synchronized int size() {
        return items.size();
    }
}
