package unnamed;

/**
 * A queue values can be offered to.
 */
public interface OfferQueue<T> {
    boolean offer(T value);
}
