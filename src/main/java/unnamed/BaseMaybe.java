package unnamed;

/**
 * A source of at most one value whose operators take a {@link DownstreamObserver}; {@link
 * #subscribe} hands each observer to {@link #subscribeActual}, as a {@link DownstreamObserver} if
 * it is not one.
 */
public abstract class BaseMaybe<T> implements MaybeSource<T> {
    @SuppressWarnings("unchecked")
    static <T> DownstreamObserver<T> toObserver(MaybeObserver<T> observer) {
        if (observer instanceof DownstreamObserver) {
            return (DownstreamObserver<T>) observer;
        }
        return new DownstreamObserver<T>() {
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

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        };
    }

    @Override
    public final void subscribe(MaybeObserver<? super T> observer) {
        Preconditions2.requireNonNull(observer, "observer is null");
        subscribeActual(toObserver(observer));
    }

    /** Does the work of {@link #subscribe} for each operator. */
    protected abstract void subscribeActual(DownstreamObserver<? super T> observer);
}
