/*
 * Maps the success value of an upstream Maybe to a new MaybeSource and relays that source's result
 * downstream. MaybeFlatMapObserver holds the upstream disposable in a field and the inner source's
 * disposable in its own AtomicReference. Disposing it disposes both. An upstream error or empty
 * completion goes straight downstream without calling the mapper.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class MaybeFlatMap<T, R> extends AbstractMaybeWithUpstream<T, R> {

    final Function<? super T, ? extends MaybeSource<? extends R>> mapper;

    public MaybeFlatMap(final MaybeSource<T> source, final Function<? super T, ? extends MaybeSource<? extends R>> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(final MaybeObserver<? super R> downstream) {
        this.source.subscribe(new MaybeFlatMapObserver<>(downstream, this.mapper));
    }

    /**
     * The AtomicReference slot is filled only by InnerObserver.onSubscribe, so it stays empty
     * until the mapped source has been subscribed.
     */
    static final class MaybeFlatMapObserver<T, R> extends AtomicReference<Disposable2> implements MaybeObserver<T>, Disposable2 {

        private static final long serialVersionUID = 4375739915521278546L;

        final MaybeObserver<? super R> downstream;

        final Function<? super T, ? extends MaybeSource<? extends R>> mapper;

        Disposable2 upstream;

        MaybeFlatMapObserver(final MaybeObserver<? super R> downstream, final Function<? super T, ? extends MaybeSource<? extends R>> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(final Disposable2 d) {
            if (DisposableHelper2.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            // isDisposed checks only the inner reference, which dispose() marks, so it turns true
            // as soon as dispose has run.
            return DisposableHelper2.isDisposed((Disposable2) this.get());
        }

        @Override
        public void dispose() {
            // The inner reference is disposed first, so a mapped source that subscribes later is
            // disposed at once by setOnce.
            DisposableHelper2.dispose(this);
            this.upstream.dispose();
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(final Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void onSuccess(final T value) {
            final MaybeSource<? extends R> ms;
            try {
                // A mapper that throws or returns null, which requireNonNull turns into
                // NullPointerException, is reported through onError instead of subscribing.
                ms = Objects.requireNonNull(this.mapper.apply(value), "The mapper returned a null MaybeSource");
            } catch (final Throwable ex) {
                // Fatal throwables are rethrown here and never sent to onError.
                ErrorPlugins.throwIfFatal(ex);
                this.downstream.onError(ex);
                return;
            }

            // If the observer was disposed while the mapper ran, the mapped source is never
            // subscribed.
            if (this.isDisposed()) {
                return;
            }

            ms.subscribe(new InnerObserver());
        }

        final class InnerObserver implements MaybeObserver<R> {

            @Override
            public void onSubscribe(final Disposable2 d) {
                // setOnce stores the inner disposable so that dispose() can reach the running
                // mapped source.
                DisposableHelper2.setOnce(MaybeFlatMapObserver.this, d);
            }

            @Override
            public void onComplete() {
                MaybeFlatMapObserver.this.downstream.onComplete();
            }

            @Override
            public void onError(final Throwable e) {
                MaybeFlatMapObserver.this.downstream.onError(e);
            }

            @Override
            public void onSuccess(final R value) {
                MaybeFlatMapObserver.this.downstream.onSuccess(value);
            }
        }
    }
}
