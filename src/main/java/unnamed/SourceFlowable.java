package unnamed;

/**
 * An operator on an upstream {@link Flowable}.
 */
public abstract class SourceFlowable<T, R> extends Flowable<R> {
    /** The upstream source. */
    protected final Flowable<T> source;

    protected SourceFlowable(Flowable<T> source) {
        this.source = Preconditions2.requireNonNull(source, "source is null");
    }
}
