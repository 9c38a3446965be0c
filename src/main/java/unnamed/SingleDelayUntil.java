/*
 * Delays subscribing to source until other succeeds, then forwards source's outcome to the
 * observer. other is subscribed first through a DelayObserver. An error from other goes straight
 * downstream and source is never subscribed. A success value from other is discarded, and source
 * is then subscribed with a ForwardingSingleObserver that gets this DelayObserver as its parent.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleDelayUntil<T, U> extends Single<T> {
    final SingleSource3<T> source;

    final SingleSource3<U> other;

    public SingleDelayUntil(SingleSource3<T> source, SingleSource3<U> other) {
        this.source = source;
        this.other = other;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        other.subscribe(new DelayObserver<T, U>(observer, source));
    }

    static final class DelayObserver<T, U> extends AtomicReference<Disposable2>
            implements SingleObserver<U>, Disposable2 {

        private static final long serialVersionUID = -8565274649390031272L;

        final SingleObserver<? super T> downstream;

        final SingleSource3<T> source;

        DelayObserver(SingleObserver<? super T> actual, SingleSource3<T> source) {
            this.downstream = actual;
            this.source = source;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            // downstream receives onSubscribe only when setOnce accepts d, and dispose and
            // isDisposed act on whatever disposable this reference holds.
            if (DisposableHelper2.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper2.isDisposed(get());
        }

        @Override
        public void dispose() {
            DisposableHelper2.dispose(this);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSuccess(U value) {
            source.subscribe(new ForwardingSingleObserver<T>(this, downstream));
        }

    }
}
