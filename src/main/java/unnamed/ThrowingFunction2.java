package unnamed;

/**
 * Maps a value to a result; may throw.
 */
public interface ThrowingFunction2<T, R> {
    R apply(T t) throws Throwable;
}
