package unnamed;

/**
 * Tests two values together; may throw.
 */
public interface BiPredicate<T1, T2> {
    boolean test(T1 t1, T2 t2) throws Throwable;
}
