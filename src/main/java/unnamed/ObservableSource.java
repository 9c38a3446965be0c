package unnamed;

/**
 * A source of items that an {@link Observer} subscribes to.
 */
public interface ObservableSource<T> {
    void subscribe(SimpleObserver<? super T> observer);
}
