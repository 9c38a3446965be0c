package unnamed;

/**
 * The name some operators use for the {@link ObservableSource} upstream of an operator.
 */
public interface UpstreamSource<T> extends ObservableSource<T> {
}
