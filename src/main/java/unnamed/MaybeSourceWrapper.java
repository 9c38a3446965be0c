/*
 * Exposes a MaybeSource as this library's BufferSizes type. Each subscribe wraps the downstream
 * SimpleObserver in a ForwardingObserver and subscribes it to the source, which relays success,
 * error and completion through the wrapper's inherited methods.
 */
package unnamed;

public final class MaybeSourceWrapper<T> extends BufferSizes<T> implements HasUpstreamMaybeSource<T> {
    final MaybeSource<T> source;

    public MaybeSourceWrapper(MaybeSource<T> source) {
        this.source = source;
    }

    /**
     * Each call creates a new ForwardingObserver, so every subscriber holds its own upstream and
     * state.
     */
    public static <T> MaybeObserver<T> create(SimpleObserver<? super T> t) {
        return new MaybeSourceWrapper.ForwardingObserver<>(t);
    }

    @Override
    protected void subscribeActual(SimpleObserver<? super T> observer) {
        this.source.subscribe(create(observer));
    }

    @Override
    public MaybeSource<T> source() {
        return source;
    }

    static final class ForwardingObserver<T> extends AtomicReferenceDisposable<T> implements MaybeObserver<T> {
        private static final long serialVersionUID = 7603343402964826922L;
        Disposable upstream;

        ForwardingObserver(SimpleObserver<? super T> observer) {
            super(observer);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The Disposable is stored and downstream notified only when validate accepts it.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // Passing itself means a downstream dispose runs the dispose below, which also
                // reaches upstream.
                downstream.onSubscribe(this);
            }

        }

        @Override
        public void dispose() {
            super.dispose();
            // After the inherited disposal, this also cancels the subscription to the source.
            this.upstream.dispose();
        }

        @Override
        public void onComplete() {
            this.complete();
        }

        @Override
        public void onError(Throwable e) {
            this.error(e);
        }

        @Override
        public void onSuccess(T value) {
            this.success(value);
        }
    }
}
