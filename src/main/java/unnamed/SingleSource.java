package unnamed;

/**
 * A single-value source that a {@link SingleObserver2} subscribes to.
 */
public interface SingleSource<T> {
    void subscribe(SingleObserver2<? super T> observer);
}
