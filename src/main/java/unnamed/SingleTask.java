package unnamed;

/**
 * A single-value source whose operators take a {@link SingleTaskObserver}; {@link #subscribe} hands
 * each observer to {@link #subscribeActual}, as one if it is not.
 */
public abstract class SingleTask<T> implements SingleSource3<T> {
    @SuppressWarnings("unchecked")
    @Override
    public final void subscribe(SingleObserver2<? super T> observer) {
        Preconditions2.requireNonNull(observer, "observer is null");
        if (observer instanceof SingleTaskObserver) {
            subscribeActual((SingleTaskObserver<? super T>) observer);
        } else {
            subscribeActual(new SingleTaskObserver<T>() {
                @Override
                public void onSubscribe(Disposable d) {
                    observer.onSubscribe(d);
                }

                @Override
                public void onSuccess(T t) {
                    observer.onSuccess(t);
                }

                @Override
                public void onError(Throwable e) {
                    observer.onError(e);
                }
            });
        }
    }

    /** Does the work of {@link #subscribe} for each operator. */
    protected abstract void subscribeActual(SingleTaskObserver<? super T> observer);
}
