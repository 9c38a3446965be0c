package unnamed;

/**
 * Supplies a value (a resource, source or error) on each call; may throw.
 */
public interface ResourceSupplier<T> {
    T get() throws Throwable;
}
