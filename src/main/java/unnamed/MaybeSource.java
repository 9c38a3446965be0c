package unnamed;

/**
 * A source that can be subscribed to with an observer.
 * @param <T> the value type
 */
public interface MaybeSource<T> {

    /**
     * Subscribes the given observer to this source.
     * @param observer the observer, not null
     */
    void subscribe(@NotNullArg MaybeObserver<? super T> observer);
}
