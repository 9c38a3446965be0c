/*
 * Turns a source of items into at most one result: it holds the first item until completion, then
 * emits it as a success, or completes empty if none came. A second item disposes the upstream and
 * fails downstream; after termination later items and completions are ignored and errors go to the
 * global handler.
 */
package unnamed;

public final class MaybeToSingle<T> extends BaseMaybe<T> {

    final SingleSource2<T> source;

    public MaybeToSingle(SingleSource2<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(DownstreamObserver<? super T> observer) {
        source.subscribe(new MaybeToSingleObserver<T>(observer));
    }

    static final class MaybeToSingleObserver<T> implements Observer<T>, Disposable2 {

        final DownstreamObserver<? super T> downstream;

        Disposable2 upstream;

        /**
         * A null value doubles as the marker that nothing has been received yet.
         */
        T value;

        boolean done;

        MaybeToSingleObserver(DownstreamObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            if (DisposableHelper2.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                RxPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            // E.g. items a then b: b finds a stored, so the upstream is cut and downstream gets
            // the error; the later onComplete is ignored.
            if (value != null) {
                done = true;
                upstream.dispose();
                downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
            } else {
                value = t;
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;

            T v = value;
            // The field is cleared before emitting so the item is not kept after delivery.
            value = null;

            if (v == null) {
                downstream.onComplete();
            } else {
                downstream.onSuccess(v);
            }
        }
    }
}
