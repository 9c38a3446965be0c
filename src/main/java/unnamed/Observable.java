package unnamed;

/**
 * A source of items whose operators take an {@link Observer}; {@link #subscribe} hands each
 * subscriber to {@link #subscribeActual}, as an {@link Observer} if it is not one.
 */
public abstract class Observable<T> implements ObservableSource<T> {
    @SuppressWarnings("unchecked")
    static <T> Observer<T> toObserver(SimpleObserver<T> observer) {
        if (observer instanceof Observer) {
            return (Observer<T>) observer;
        }
        return new Observer<T>() {
            @Override
            public void onSubscribe(Disposable2 d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T t) {
                observer.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        };
    }

    @Override
    public final void subscribe(SimpleObserver<? super T> observer) {
        Preconditions2.requireNonNull(observer, "observer is null");
        subscribeActual(toObserver(observer));
    }

    /** Does the work of {@link #subscribe} for each operator. */
    protected abstract void subscribeActual(Observer<? super T> observer);
}
