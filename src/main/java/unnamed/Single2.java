package unnamed;

/**
 * A single-value source; {@link #subscribe} hands each observer to {@link #subscribeActual}.
 */
public abstract class Single2<T> implements SingleSource<T> {

    @Override
    public final void subscribe(SingleObserver2<? super T> observer) {
        Preconditions2.requireNonNull(observer, "observer is null");
        subscribeActual(observer);
    }

    /** Does the work of {@link #subscribe} for each operator. */
    protected abstract void subscribeActual(SingleObserver2<? super T> observer);
}
