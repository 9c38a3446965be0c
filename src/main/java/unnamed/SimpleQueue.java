package unnamed;

/**
 * A queue of non-null values: offer adds, poll takes the head or null if empty.
 */
public interface SimpleQueue<T> {
    boolean offer(T value);
    boolean offerPair(T v1, T v2);
    T poll();
    boolean isEmpty();
    void clear();
}
