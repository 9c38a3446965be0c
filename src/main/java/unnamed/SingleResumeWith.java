/*
 * Turns a MaybeSource into a Single. A success or error from the Maybe passes straight to the
 * SingleObserver, while an empty completion switches to the fallback SingleSource.
 * ResumeMainObserver is both the Maybe's observer and the Disposable handed downstream. Its
 * AtomicReference holds the active upstream, first the Maybe's Disposable and later the
 * fallback's, so a single dispose call reaches whichever one is current.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleResumeWith<T> extends Single2<T> implements HasUpstreamMaybeSource<T> {

    final MaybeSource<T> source;

    final SingleSource<? extends T> next;

    public SingleResumeWith(MaybeSource<T> source, SingleSource<? extends T> next) {
        this.source = source;
        this.next = next;
    }

    @Override
    protected void subscribeActual(SingleObserver2<? super T> observer) {
        source.subscribe(new ResumeMainObserver<T>(observer, next));
    }

    @Override
    public MaybeSource<T> source() {
        // Exposes the wrapped Maybe for HasUpstreamMaybeSource.
        return source;
    }

    static final class ResumeMainObserver<T> extends AtomicReference<Disposable> implements
            MaybeObserver<T>, Disposable {

        private static final long serialVersionUID = 4603919676453758899L;

        final SingleObserver2<? super T> downstream;

        final SingleSource<? extends T> fallback;

        ResumeMainObserver(SingleObserver2<? super T> actual, SingleSource<? extends T> fallback) {
            this.downstream = actual;
            this.fallback = fallback;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce accepts a single Disposable, and the downstream sees onSubscribe only when
            // that succeeds.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public void onComplete() {
            Disposable d = get();
            // The CAS to null clears the finished Maybe's Disposable so that ResumeObserver's
            // setOnce can store the fallback's. If dispose ran first, the slot holds DISPOSED and
            // the fallback is never subscribed.
            if (d != DisposableHelper.DISPOSED && compareAndSet(d, null)) {
                fallback.subscribe(new ResumeObserver<T>(downstream, this));
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        /**
         * Observer for the fallback. It stores its Disposable in the parent's reference instead of
         * calling downstream.onSubscribe again, so the downstream keeps one Disposable for both
         * phases.
         */
        static final class ResumeObserver<T> implements SingleObserver2<T> {
            final SingleObserver2<? super T> downstream;
            final AtomicReference<Disposable> parent;

            ResumeObserver(SingleObserver2<? super T> actual, AtomicReference<Disposable> parent) {
                this.downstream = actual;
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(parent, d);
            }

            @Override
            public void onError(Throwable e) {
                downstream.onError(e);
            }

            @Override
            public void onSuccess(T value) {
                downstream.onSuccess(value);
            }
        }
    }
}
