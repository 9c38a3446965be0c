/*
 * Wraps a CompletableSource as a Completable: each subscriber gets its own WrappedObserver, which
 * relays completion and errors and hands itself downstream as the disposable, so disposal reaches
 * the upstream through it.
 */
package unnamed;

public final class ObserverWrapper extends Completable {

    final CompletableSource source;

    public ObserverWrapper(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(final CompletableObserver t) {
        source.subscribe(new WrappedObserver(t));
    }

    static final class WrappedObserver implements CompletableObserver,
            Disposable2 {

        final CompletableObserver downstream;

        Disposable2 upstream;

        WrappedObserver(CompletableObserver t) {
            this.downstream = t;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            // The upstream is stored and downstream told of the subscription only when
            // DisposableHelper2.validate accepts d.
            if (DisposableHelper2.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            upstream.dispose();
            // After disposal the field holds the shared DISPOSED marker, so later isDisposed calls
            // ask that marker.
            upstream = DisposableHelper2.DISPOSED;
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }
    }
}
