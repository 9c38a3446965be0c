/*
 * Relays every signal from the source to the observer. On dispose, error or completion, it swaps
 * both stored references for EmptyComponent placeholders. Dropping those references lets the real
 * observer and the upstream disposable be released even while this relay is still reachable from
 * the other side. Any call that arrives later goes to the placeholders.
 */
package unnamed;

public final class ObservableDetach<T> extends AbstractSingleOperator<T, T> {
    public ObservableDetach(SingleSource2<T> source) {
        super(source);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new DetachObserver<>(observer));
    }

    static final class DetachObserver<T> implements Observer<T>, Disposable2 {

        Observer<? super T> downstream;
        Disposable2 upstream;

        DetachObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            if (DisposableHelper2.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            // The upstream is read into a local before the fields are swapped, so the real
            // disposable is still disposed after the field has been replaced.
            Disposable2 d = upstream;
            upstream = EmptyComponent.INSTANCE;
            downstream = EmptyComponent.asObserver();

            d.dispose();
        }

        @Override
        public void onError(Throwable t) {
            // The observer is captured first and the fields are cleared before delivery, so the
            // real observer still receives this error once the references are gone.
            Observer<? super T> d = downstream;
            upstream = EmptyComponent.INSTANCE;
            downstream = EmptyComponent.asObserver();

            d.onError(t);
        }

        @Override
        public void onComplete() {
            Observer<? super T> d = downstream;
            upstream = EmptyComponent.INSTANCE;
            downstream = EmptyComponent.asObserver();

            d.onComplete();
        }

        @Override
        public void onNext(T value) {
            // onNext is not detached: it forwards to whatever downstream currently holds, which is
            // the placeholder after termination.
            downstream.onNext(value);
        }

    }
}
