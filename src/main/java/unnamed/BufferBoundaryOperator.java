/*
 * Collects items from the main source into a supplied collection and emits that collection
 * downstream each time the boundary source signals, starting a fresh one in its place.
 * BufferSubscriber guards the current buffer with its own monitor: onNext adds to it, swapBuffer
 * (driven by BoundarySubscriber) replaces it, and onComplete takes it for a last emission through
 * the drain queue. A null buffer marks the stream as finished, so later items or boundary signals
 * are ignored. Completion or an error from the boundary ends the stream just as the same signal
 * from the main source does.
 */
package unnamed;

import java.util.Collection;
import java.util.Objects;

public final class BufferBoundaryOperator<T, U extends Collection<? super T>, B> extends AbstractSingleOperator<T, U> {
    final SingleSource2<B> boundary;
    final ResourceSupplier<U> bufferSupplier;

    public BufferBoundaryOperator(SingleSource2<T> source, SingleSource2<B> boundary, ResourceSupplier<U> bufferSupplier) {
        super(source);
        this.boundary = boundary;
        this.bufferSupplier = bufferSupplier;
    }

    @Override
    protected void subscribeActual(Observer<? super U> t) {
        // The downstream is wrapped in a SerializedObserver because both the boundary and the main
        // source call into it.
        source.subscribe(new BufferSubscriber<>(new SerializedObserver<>(t), bufferSupplier, boundary));
    }

    static final class BoundarySubscriber<T, U extends Collection<? super T>, B> extends DisposableObserver2<B> {
        final BufferSubscriber<T, U, B> parent;

        BoundarySubscriber(BufferSubscriber<T, U, B> parent) {
            this.parent = parent;
        }

        @Override
        public void onComplete() {
            parent.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            parent.onError(t);
        }

        @Override
        public void onNext(B b) {
            parent.swapBuffer();
        }
    }

    static final class BufferSubscriber<T, U extends Collection<? super T>, B> extends DrainSubscriber<T, U, U> implements Disposable2 {

        U buffer;

        final ResourceSupplier<U> bufferSupplier;

        final SingleSource2<B> boundary;

        Disposable2 upstream;

        Disposable2 boundarySubscriber;

        BufferSubscriber(Observer<? super U> actual, ResourceSupplier<U> bufferSupplier, SingleSource2<B> boundary) {
            super(actual, new LinkedQueue<>());
            this.bufferSupplier = bufferSupplier;
            this.boundary = boundary;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            if (DisposableHelper2.validate(upstream, d)) {
                this.upstream = d;

                U b;

                try {
                    // If the supplier throws or returns null, the upstream is disposed, the error
                    // goes straight to the downstream through ErrorEmitter2, and the boundary is
                    // never subscribed.
                    b = Objects.requireNonNull(bufferSupplier.get(),
                            "The buffer supplied is null");
                } catch (Throwable ex) {
                    ErrorPlugins.onError(ex);
                    cancelled = true;
                    d.dispose();
                    ErrorEmitter2.error(ex, actual);
                    return;
                }

                buffer = b;

                BoundarySubscriber<T, U, B> bs = new BoundarySubscriber<>(this);
                boundarySubscriber = bs;

                // The downstream gets this subscriber before the boundary starts, so it can
                // dispose first and the check below skips the boundary. The buffer is already set,
                // so the first swapBuffer finds it.
                actual.onSubscribe(this);

                if (!cancelled) {
                    boundary.subscribe(bs);
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public void dispose() {
            if (!cancelled) {
                cancelled = true;
                boundarySubscriber.dispose();
                upstream.dispose();

                // Queued buffers are cleared only when enter() succeeds.
                if (enter()) {
                    queue.clear();
                }
            }
        }

        @Override
        public void onComplete() {
            U b;
            synchronized (this) {
                b = buffer;
                // A null buffer means an earlier completion already took it, so returning keeps
                // the last buffer from being emitted twice.
                if (b == null) {
                    return;
                }
                buffer = null;
            }
            ((OfferQueue) queue).offer(b);
            done = true;
            if (enter()) {
                DrainHelper.drainLoop(queue, actual, false, this, this);
            }
        }

        @Override
        public void onError(Throwable t) {
            dispose();
            actual.onError(t);
        }

        @Override
        public void onNext(T t) {
            synchronized (this) {
                U b = buffer;
                if (b != null) {
                    b.add(t);
                }
            }
        }

        @Override
        public void accept(Observer<? super U> a, U v) {
            actual.onNext(v);
        }

        /**
         * Gets the replacement outside the lock, then swaps it in and passes the filled buffer on.
         * For example, items a and b followed by a boundary signal emit [a, b], and later items go
         * into the new empty buffer.
         */
        void swapBuffer() {
            U next;

            try {
                next = Objects.requireNonNull(bufferSupplier.get(),
                        "The buffer supplied is null");
            } catch (Throwable ex) {
                ErrorPlugins.onError(ex);
                dispose();
                actual.onError(ex);
                return;
            }

            U b;
            synchronized (this) {
                b = buffer;
                if (b == null) {
                    return;
                }
                buffer = next;
            }

            fastPathOrError(b, false, this);
        }
    }
}
