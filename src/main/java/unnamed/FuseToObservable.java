package unnamed;

/**
 * An operator that can give the same result as an observable source.
 */
public interface FuseToObservable<T> {
    BufferSizes<T> fuseToObservable();
}
