package unnamed;

/**
 * The name some operators use for {@link Single}.
 */
public abstract class SingleStream<T> extends Single<T> {
}
