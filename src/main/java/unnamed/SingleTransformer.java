package unnamed;

/**
 * A transformer interface that enables fluent chaining with methods available on the
 * Single class.
 * @param <T> the upstream value type
 * @param <R> the downstream value type
 */
@FunctionalInterface
public interface SingleTransformer<T, R> {

    /**
     * Receives the upstream Single and returns the value to continue the chain with.
     */
    R apply(@Beta Single<T> upstream);

}
