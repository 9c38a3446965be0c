package unnamed;

/**
 * The name some operators use for {@link SourceFlowable}.
 */
public abstract class AbstractFlowable<T, R> extends SourceFlowable<T, R> {
    protected AbstractFlowable(Flowable<T> source) {
        super(source);
    }
}
