package unnamed;

/**
 * The name some operators use for {@link SingleObserver2}.
 */
public interface SingleTaskObserver<T> extends SingleObserver2<T> {
}
