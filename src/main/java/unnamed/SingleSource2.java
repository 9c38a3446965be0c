package unnamed;

/**
 * The name some operators use for {@link ObservableSource}.
 */
public interface SingleSource2<T> extends ObservableSource<T> {
}
