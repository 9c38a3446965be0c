package unnamed;

/**
 * Maps a value to a result; may throw.
 */
public interface Function<T, R> {
    R apply(T t) throws Throwable;
}
