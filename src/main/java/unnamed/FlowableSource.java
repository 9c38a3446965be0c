package unnamed;

/**
 * The name some operators use for {@link Flowable}.
 */
public abstract class FlowableSource<T> extends Flowable<T> {
}
