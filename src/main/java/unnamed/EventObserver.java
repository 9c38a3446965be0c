package unnamed;

/**
 * The name some observers use for {@link Observer}.
 */
public interface EventObserver<T> extends Observer<T> {
}
