package unnamed;

/**
 * Hands signals on to a subscriber.
 */
public interface Emitter<T> {
    void onNext(T value);
    void onError(Throwable error);
    void onComplete();
}
