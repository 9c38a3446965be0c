package unnamed;

/**
 * A source that is also an observer: what it receives it hands to the observers subscribed to it.
 */
public abstract class SubjectBase<T> extends Observable<T> implements SimpleObserver<T> {
    /** True if observers are subscribed now. */
    public abstract boolean hasObservers();

    /** True if this ended with an error. */
    public abstract boolean hasError();

    /** True if this completed. */
    public abstract boolean hasComplete();

    /** The error this ended with, or null. */
    public abstract Throwable getError();
}
