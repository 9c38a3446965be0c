/*
 * Adapts a maybe-style source into a single-value source. Each subscriber gets its own observer
 * that holds the downstream and the default value. Success and error pass through unchanged. An
 * empty completion becomes the default value, or a NoSuchElementException when the default is
 * null.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Converts a {@link MaybeSource} into a single-value source, emitting the given
 * default value when the source completes empty, or an error if no default is set.
 */
public final class MaybeToSingleDefault<T> extends Single2<T> implements HasUpstreamMaybeSource<T> {

    final MaybeSource<T> source;

    final T value;

    public MaybeToSingleDefault(MaybeSource<T> source, T value) {
        this.source = source;
        this.value = value;
    }

    @Override
    protected void subscribeActual(SingleObserver2<? super T> observer) {
        // A new observer is made per subscription, so no state is shared between subscribers; only
        // the default value is reused.
        source.subscribe(new JustObserver<>(observer, value));
    }

    @Override
    public MaybeSource<T> source() {
        return source;
    }

    static final class JustObserver<T> implements MaybeObserver<T>, Disposable {
        Disposable upstream;

        final SingleObserver2<? super T> downstream;

        final T value;

        JustObserver(SingleObserver2<? super T> downstream, T value) {
            this.downstream = downstream;
            this.value = value;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream is stored only if validate accepts d. This observer is then handed
            // downstream as its disposable, so downstream disposal reaches the source.
            if (DisposableHelper.validate(this.upstream, d)) {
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
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public void onComplete() {
            // On any terminal signal, upstream is replaced by the DISPOSED marker before
            // downstream is notified, so the finished upstream reference is dropped.
            upstream = DisposableHelper.DISPOSED;
            T v = value;
            // A null default stands for no default. With value 5, an empty source yields
            // onSuccess(5); with null, it yields onError.
            if (v != null) {
                downstream.onSuccess(v);
            } else {
                downstream.onError(new NoSuchElementException("The MaybeSource is empty"));
            }
        }

        @Override
        public void onError(Throwable e) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(e);
        }

        @Override
        public void onSuccess(T v) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onSuccess(v);
        }
    }
}
