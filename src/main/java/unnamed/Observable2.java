package unnamed;

/**
 * The name some operators use for {@link Observable}.
 */
public abstract class Observable2<T> extends Observable<T> {
}
