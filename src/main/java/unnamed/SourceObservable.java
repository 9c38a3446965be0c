/*
 * Presents a completable source as an observable of any type that never emits items. Each
 * subscriber is wrapped in a SourceObserver, which passes itself downstream as the disposable and
 * forwards only completion or error. Disposal goes straight to the upstream handle, and each
 * terminal signal replaces that handle with the DISPOSED marker before forwarding.
 */
package unnamed;

public final class SourceObservable<T> extends AbstractObservable<T> implements HasUpstreamCompletableSource {

    final CompletableSource source;

    public SourceObservable(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new SourceObserver<T>(observer));
    }

    @Override
    public CompletableSource source() {
        return source;
    }

    public static final class SourceObserver<T>
    extends BasicObserver<T>
    implements DisposableObserver {

        final Observer<? super T> downstream;

        Disposable2 upstream;

        public SourceObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            // Accepts only the first handle.
            if (DisposableHelper2.validate(upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            // Asks whichever handle is current: the upstream one, or the marker after termination
            // or disposal.
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            upstream.dispose();
            // Replacing the handle after disposing it drops the reference to the upstream.
            upstream = DisposableHelper2.DISPOSED;
        }

        @Override
        public void onComplete() {
            // The swap happens before forwarding, so isDisposed reads the marker during the
            // downstream callback.
            upstream = DisposableHelper2.DISPOSED;
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            upstream = DisposableHelper2.DISPOSED;
            downstream.onError(e);
        }

    }

}
