package unnamed;

/**
 * An obfuscated name some operators use for a single-value source whose operators take a {@link
 * j60}.
 */
public abstract class p20<T> implements SingleSource3<T> {
    @SuppressWarnings("unchecked")
    @Override
    public final void subscribe(SingleObserver2<? super T> observer) {
        Preconditions2.requireNonNull(observer, "observer is null");
        if (observer instanceof j60) {
            〇OO〇8〇O80((j60<? super T>) observer);
        } else {
            〇OO〇8〇O80(new j60<T>() {
                @Override
                public void Oo(Disposable2 d) {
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
    protected abstract void 〇OO〇8〇O80(j60<? super T> observer);
}
