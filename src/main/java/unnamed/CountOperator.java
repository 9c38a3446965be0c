/*
 * Counts how many items an upstream source emits and, when it completes, sends that number
 * downstream as one Long followed by completion. subscribeActual wraps the downstream observer in
 * a CountObserver. The CountObserver also serves as the downstream's Disposable, handing dispose
 * and isDisposed through to the upstream.
 */
package unnamed;

public final class CountOperator<T> extends AbstractMaybe<T, Long> {
    public CountOperator(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(SimpleObserver<? super Long> observer) {
        source.subscribe(new CountObserver(observer));
    }

    static final class CountObserver implements SimpleObserver<Object>, Disposable {
        /**
         * Running total. It is only read when the source completes.
         */
        long count;
        final SimpleObserver<? super Long> downstream;
        Disposable upstream;

        CountObserver(SimpleObserver<? super Long> actual) {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public void onNext(Object t) {
            // The item itself is discarded. Only how many arrived matters.
            this.count++;
        }

        @Override
        public void onError(Throwable t) {
            // On error no count is sent, even if items were already counted.
            this.downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // A source that completes without items still yields 0 before completion.
            this.downstream.onNext(Long.valueOf(this.count));
            this.downstream.onComplete();
        }
    }
}
