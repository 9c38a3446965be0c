package unnamed;

/**
 * A source without values whose operators take a {@link CompletableObserver}; {@link #subscribe}
 * hands each observer to {@link #subscribeActual}, as a {@link CompletableObserver} if it is not
 * one.
 */
public abstract class Completable implements CompletableSource {
    static CompletableObserver toObserver(Subscriber2 observer) {
        if (observer instanceof CompletableObserver) {
            return (CompletableObserver) observer;
        }
        return new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable2 d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }
        };
    }

    @Override
    public final void subscribe(Subscriber2 observer) {
        Preconditions2.requireNonNull(observer, "observer is null");
        subscribeActual(toObserver(observer));
    }

    /** Does the work of {@link #subscribe} for each operator. */
    protected abstract void subscribeActual(CompletableObserver observer);
}
