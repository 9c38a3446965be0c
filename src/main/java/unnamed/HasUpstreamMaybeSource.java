package unnamed;

/**
 * An operator that tells its upstream {@link MaybeSource}.
 */
public interface HasUpstreamMaybeSource<T> {
    MaybeSource<T> source();
}
