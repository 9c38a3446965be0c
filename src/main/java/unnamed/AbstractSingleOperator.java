package unnamed;

/**
 * An operator on an upstream {@link SingleSource2}, whose subscribers come as {@link Observer}s.
 */
public abstract class AbstractSingleOperator<T, U> extends Observable<U> {
    /** The upstream source. */
    protected final SingleSource2<T> source;

    protected AbstractSingleOperator(SingleSource2<T> source) {
        this.source = source;
    }
}
