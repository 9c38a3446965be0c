package unnamed;

import java.util.ArrayDeque;

/**
 * A queue for one producer and one consumer thread that holds at most a fixed number of values.
 */
public final class FixedQueue<T> implements TaskQueue<T> {
    private final ArrayDeque<T> items;
    private final int capacity;

    public FixedQueue(int capacity) {
        this.capacity = Math.max(1, capacity);
        this.items = new ArrayDeque<>(this.capacity);
    }

    /** Adds {@code t}; false if the queue is full. */
    @Override
    public synchronized boolean offer(T t) {
        Preconditions2.requireNonNull(t, "value is null");
        if (items.size() >= capacity) {
            return false;
        }
        items.addLast(t);
        return true;
    }

    /**
     * Adds two values that are taken out one after the other; false if there is no room for both.
     */
    @Override
    public synchronized boolean transfer(T t, T t2) {
        Preconditions2.requireNonNull(t, "value is null");
        Preconditions2.requireNonNull(t2, "value is null");
        if (items.size() + 2 > capacity) {
            return false;
        }
        items.addLast(t);
        items.addLast(t2);
        return true;
    }

    @Override
    public synchronized T poll() {
        return items.pollFirst();
    }

    @Override
    public synchronized boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public synchronized void clear() {
        items.clear();
    }
}
