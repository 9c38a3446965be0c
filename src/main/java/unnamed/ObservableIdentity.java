/*
 * Passes every item, error and completion from the source through unchanged, by subscribing the
 * source with an IdentityObserver that wraps the downstream observer. The downstream gets the
 * wrapper as its Disposable2, so dispose and isDisposed forward to the upstream disposable.
 */
package unnamed;

public final class ObservableIdentity<T> extends AbstractSingleOperator<T, T> {

    public ObservableIdentity(SingleSource2<T> source) {
        super(source);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new IdentityObserver<T>(observer));
    }

    static final class IdentityObserver<T> implements Observer<T>, Disposable2 {

        final Observer<? super T> downstream;

        Disposable2 upstream;

        IdentityObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            // upstream and the downstream notification are set only when validate accepts d given
            // the current upstream.
            if (DisposableHelper2.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            // Call only after onSubscribe has stored upstream; before that the field is null.
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }
    }
}
