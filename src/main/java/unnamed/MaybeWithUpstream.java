package unnamed;

/**
 * An operator on an upstream {@link MaybeSource}, whose subscribers come as {@link
 * DownstreamObserver}s.
 */
public abstract class MaybeWithUpstream<T, R> extends BaseMaybe<R> {
    /** The upstream source. */
    protected final MaybeSource<T> source;

    protected MaybeWithUpstream(MaybeSource<T> source) {
        this.source = source;
    }
}
