package unnamed;

/**
 * A single-value source whose operators take a {@link SingleObserver}; {@link #subscribe} hands
 * each observer to {@link #subscribeActual}, as a {@link SingleObserver} if it is not one.
 */
public abstract class Single<T> implements SingleSource3<T> {
    @SuppressWarnings("unchecked")
    static <T> SingleObserver<T> toObserver(SingleObserver2<T> observer) {
        if (observer instanceof SingleObserver) {
            return (SingleObserver<T>) observer;
        }
        return new SingleObserver<T>() {
            @Override
            public void onSubscribe(Disposable2 d) {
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
        };
    }

    @Override
    public final void subscribe(SingleObserver2<? super T> observer) {
        Preconditions2.requireNonNull(observer, "observer is null");
        subscribeActual(toObserver(observer));
    }

    /** Does the work of {@link #subscribe} for each operator. */
    protected abstract void subscribeActual(SingleObserver<? super T> observer);
}
