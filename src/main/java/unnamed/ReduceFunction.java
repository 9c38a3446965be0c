package unnamed;

/**
 * Combines two values into one; may throw.
 */
public interface ReduceFunction<T1, T2, R> {
    R apply(T1 t1, T2 t2) throws Throwable;
}
