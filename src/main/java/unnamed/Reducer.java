package unnamed;

/**
 * The name some operators use for {@link ReduceFunction}.
 */
public interface Reducer<T1, T2, R> extends ReduceFunction<T1, T2, R> {
}
