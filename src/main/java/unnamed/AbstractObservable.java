package unnamed;

/**
 * An operator on an upstream {@link ObservableSource}, whose subscribers come as {@link Observer}s.
 */
public abstract class AbstractObservable<T, R> extends Observable<R> {
    /** The upstream source. */
    protected final ObservableSource<T> source;

    protected AbstractObservable(ObservableSource<T> source) {
        this.source = source;
    }
}
