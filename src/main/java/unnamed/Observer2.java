package unnamed;

/**
 * The name some operators use for {@link Observer}.
 */
public interface Observer2<T> extends Observer<T> {
}
