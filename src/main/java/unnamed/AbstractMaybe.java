package unnamed;

/**
 * An operator on an upstream {@link ObservableSource}.
 */
public abstract class AbstractMaybe<T, U> extends BufferSizes<U> {
    /** The upstream source. */
    protected final ObservableSource<T> source;

    protected AbstractMaybe(ObservableSource<T> source) {
        this.source = source;
    }
}
