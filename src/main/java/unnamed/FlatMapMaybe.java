/*
 * Switches to the newest inner source: each upstream item is mapped to a MaybeSource, the inner
 * observer of the previous one is cancelled, and only the current inner's success value is
 * emitted. The single current slot is an AtomicReference swapped by compare-and-set; inner
 * observers store their value and call drain, which is serialised by the AtomicInteger counter the
 * main observer extends. Errors gather in an AtomicThrowable and either end the stream at once or,
 * with delayErrors, wait until upstream is done and no inner remains. A sentinel in the slot
 * blocks new inners after disposal or a mapping failure.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps each upstream item into a MaybeSource, cancelling the previous inner
 * source, and emits the success values of the latest one.
 *
 * @param <T> the source element type
 * @param <R> the result element type
 */
public final class FlatMapMaybe<T, R> extends BufferSizes<R> {

    final BufferSizes<T> source;

    final ThrowingFunction2<? super T, ? extends MaybeSource<? extends R>> mapper;

    final boolean delayErrors;

    public FlatMapMaybe(BufferSizes<T> source, ThrowingFunction2<? super T, ? extends MaybeSource<? extends R>> mapper, boolean delayErrors) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    protected void subscribeActual(SimpleObserver<? super R> observer) {
        if (!ScalarXMap.tryScalarSubscribe(source, mapper, observer)) {
            source.subscribe(new FlatMapMaybeObserver<>(observer, mapper, delayErrors));
        }
    }

    static final class FlatMapMaybeObserver<T, R>
    extends AtomicInteger
    implements SimpleObserver<T>, Disposable {

        private static final long serialVersionUID = -5402190102429853762L;

        final SimpleObserver<? super R> downstream;

        final ThrowingFunction2<? super T, ? extends MaybeSource<? extends R>> mapper;

        final boolean delayErrors;

        final AtomicThrowable errors;

        /**
         * Holds the active inner, null when none is pending, or INNER_CANCELLED once switching has
         * stopped.
         */
        final AtomicReference<MaybeInnerObserver<R>> current;

        /**
         * Sentinel marking that no further inner sources are accepted.
         */
        static final MaybeInnerObserver<Object> INNER_CANCELLED = new MaybeInnerObserver<>(null);

        Disposable upstream;

        volatile boolean done;

        volatile boolean cancelled;

        FlatMapMaybeObserver(SimpleObserver<? super R> downstream, ThrowingFunction2<? super T, ? extends MaybeSource<? extends R>> mapper, boolean delayErrors) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.errors = new AtomicThrowable();
            this.current = new AtomicReference<>();
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onNext(T t) {
            MaybeInnerObserver<R> inner = current.get();
            if (inner != null) {
                // The previous inner is cancelled up front; once the new inner replaces it in
                // current, drain can no longer see its value.
                inner.cancel();
            }

            MaybeSource<? extends R> source;

            try {
                source = Preconditions2.requireNonNull(mapper.apply(t), "The mapper returned a null MaybeSource");
            } catch (Throwable ex) {
                ErrorReporter.report(ex);
                upstream.dispose();
                // Installing the sentinel keeps any later onNext from subscribing a new inner
                // before the error is processed.
                current.getAndSet((MaybeInnerObserver<R>) INNER_CANCELLED);
                onError(ex);
                return;
            }

            MaybeInnerObserver<R> o = new MaybeInnerObserver<>(this);

            // Retries until the new inner is swapped in; if the sentinel appears meanwhile, the
            // mapped source is never subscribed.
            for (;;) {
                inner = current.get();
                if (inner == INNER_CANCELLED) {
                    break;
                }
                if (current.compareAndSet(inner, o)) {
                    source.subscribe(o);
                    break;
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // When addThrowable refuses the error, it is routed to the global plugin handler
            // instead of the downstream.
            if (errors.addThrowable(e)) {
                // Without delayErrors the current inner is cancelled right away; with it, drain
                // waits for that inner to finish.
                if (!delayErrors) {
                    disposeInner();
                }
                done = true;
                drain();
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        @Override
        public void dispose() {
            cancelled = true;
            upstream.dispose();
            disposeInner();
        }

        @SuppressWarnings("unchecked")
        void disposeInner() {
            MaybeInnerObserver<R> inner = current.getAndSet((MaybeInnerObserver<R>) INNER_CANCELLED);
            if (inner != null && inner != INNER_CANCELLED) {
                inner.cancel();
            }
        }

        void innerError(MaybeInnerObserver<R> inner, Throwable ex) {
            // Only the inner still in the slot may fail the stream; an error from a replaced inner
            // goes to the plugin handler.
            if (current.compareAndSet(inner, null) && errors.addThrowable(ex)) {
                if (!delayErrors) {
                    upstream.dispose();
                    disposeInner();
                }
                drain();
            } else {
                RxJavaPlugins.onError(ex);
            }
        }

        void innerComplete(MaybeInnerObserver<R> inner) {
            // Clearing the slot lets drain see no pending inner and, if upstream is done,
            // terminate.
            if (current.compareAndSet(inner, null)) {
                drain();
            }
        }

        void drain() {
            // Work-in-progress guard: only the caller that raises the counter from zero runs the
            // loop; others just bump it to request another pass.
            if (getAndIncrement() != 0) {
                return;
            }

            final SimpleObserver<? super R> a = downstream;
            final AtomicThrowable errors = this.errors;
            final AtomicReference<MaybeInnerObserver<R>> current = this.current;

            int missed = 1;

            for (;;) {

                if (cancelled) {
                    return;
                }

                // Eager mode emits the collected error at once, even while an inner is still
                // active.
                if (errors.get() != null && !delayErrors) {
                    a.onError(errors.terminate());
                    return;
                }

                // done is read before the slot: once done is seen true no more inners can be
                // installed, so an empty slot then really means finished.
                boolean d = done;

                MaybeInnerObserver<R> inner = current.get();
                boolean empty = inner == null;

                if (d && empty) {
                    Throwable ex = errors.terminate();
                    if (ex != null) {
                        a.onError(ex);
                    } else {
                        a.onComplete();
                    }
                    return;
                }

                if (empty || inner.item == null) {
                    // With nothing to emit, the handled passes are subtracted: if one drain call
                    // arrived meanwhile the counter is 2, addAndGet(-1) returns 1 and the loop
                    // runs again; a result of 0 exits.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                } else {
                    // The slot is cleared before emitting so the same value is not delivered twice
                    // and a done upstream can then complete.
                    current.compareAndSet(inner, null);
                    a.onNext(inner.item);
                }
            }
        }

        /**
         * Each inner observer keeps its own source's disposable in the AtomicReference it extends,
         * so cancel disposes only that source.
         */
        static final class MaybeInnerObserver<R>
        extends AtomicReference<Disposable>
        implements MaybeObserver<R> {

            private static final long serialVersionUID = 8042919737683345351L;

            final FlatMapMaybeObserver<?, R> parent;

            volatile R item;

            MaybeInnerObserver(FlatMapMaybeObserver<?, R> parent) {
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.replace(this, d);
            }

            @Override
            public void onSuccess(R t) {
                item = t;
                parent.drain();
            }

            @Override
            public void onError(Throwable e) {
                parent.innerError(this, e);
            }

            @Override
            public void onComplete() {
                parent.innerComplete(this);
            }

            void cancel() {
                DisposableHelper.dispose(this);
            }
        }
    }
}
