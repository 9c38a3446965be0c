package unnamed;

/**
 * Drains queued values to an observer.
 *
 * @param <T> the input value type
 * @param <U> the output value type
 */
public interface QueueDrain<T, U> {

    boolean isCancelled();
    boolean isDone();
    boolean enter();
    int leave(int m);
    Throwable getError();
    void accept(SimpleObserver<? super U> a, T v);
}
