package unnamed;

/**
 * Takes a value; may throw.
 */
public interface Consumer3<T> {
    void accept(T t) throws Throwable;
}
