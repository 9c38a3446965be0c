package unnamed;

/**
 * The name some operators use for {@link Flowable}.
 */
public abstract class Flowable2<T> extends Flowable<T> {
}
