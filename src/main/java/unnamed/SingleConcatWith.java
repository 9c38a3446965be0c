/*
 * Subscribes to the source Maybe and relays its success or error straight to the observer; only if
 * the source completes empty does it subscribe to other and relay other's outcome instead. One
 * ConcatWithObserver per subscriber holds the current upstream disposable in itself, so a single
 * dispose call reaches the source first and, after the switch, the other source.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleConcatWith<T> extends Maybe<T, T> {

    final MaybeSource<? extends T> other;

    public SingleConcatWith(MaybeSource<T> source, MaybeSource<? extends T> other) {
        super(source);
        this.other = other;
    }

    @Override
    protected void subscribeActual(final MaybeObserver<? super T> observer) {
        source.subscribe(new ConcatWithObserver<T>(observer, other));
    }

    static final class ConcatWithObserver<T> extends AtomicReference<Disposable2>
            implements MaybeObserver<T>, Disposable2 {

        private static final long serialVersionUID = -2223459372976438024L;

        final MaybeObserver<? super T> actual;

        final MaybeSource<? extends T> other;

        ConcatWithObserver(MaybeObserver<? super T> actual, MaybeSource<? extends T> other) {
            this.actual = actual;
            this.other = other;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            if (DisposableHelper2.setOnce(this, d)) {
                actual.onSubscribe(this);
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
        public void onComplete() {
            Disposable2 d = get();
            // The swap to null frees the slot so the inner observer's setOnce can install other's
            // disposable; if dispose got there first, or the slot changed, other is never
            // subscribed.
            if (d != DisposableHelper2.DISPOSED && compareAndSet(d, null)) {
                other.subscribe(new ConcatWithInnerObserver<T>(actual, this));
            }
        }

        @Override
        public void onError(Throwable e) {
            actual.onError(e);
        }

        @Override
        public void onSuccess(T value) {
            // A value from the source ends the sequence, and other is not subscribed.
            actual.onSuccess(value);
        }

        static final class ConcatWithInnerObserver<T> implements MaybeObserver<T> {

            final MaybeObserver<? super T> actual;

            final AtomicReference<Disposable2> parent;

            ConcatWithInnerObserver(MaybeObserver<? super T> actual, AtomicReference<Disposable2> parent) {
                this.actual = actual;
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable2 d) {
                // No onSubscribe goes downstream here: the observer already holds the parent as
                // its disposable, which now controls other's subscription.
                DisposableHelper2.setOnce(parent, d);
            }

            @Override
            public void onComplete() {
                actual.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                actual.onError(e);
            }

            @Override
            public void onSuccess(T value) {
                actual.onSuccess(value);
            }

        }
    }
}
