package unnamed;

/**
 * A source without values that a {@link CompletableObserver} subscribes to.
 */
public interface CompletableSource {
    void subscribe(Subscriber2 observer);
}
