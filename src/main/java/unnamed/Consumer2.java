package unnamed;

/**
 * Takes a value; may throw.
 */
public interface Consumer2<T> {
    void accept(T t) throws Throwable;
}
