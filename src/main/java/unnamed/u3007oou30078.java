package unnamed;

/**
 * Takes two values; may throw.
 */
public interface u3007oou30078<T1, T2> {
    void accept(T1 t1, T2 t2) throws Throwable;
}
