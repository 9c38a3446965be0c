package unnamed;

/**
 * Tests a value; may throw.
 */
public interface Predicate<T> {
    boolean test(T t) throws Throwable;
}
