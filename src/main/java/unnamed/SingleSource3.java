package unnamed;

/**
 * The name some operators use for {@link SingleSource}.
 */
public interface SingleSource3<T> extends SingleSource<T> {
}
