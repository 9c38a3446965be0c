/*
 * Collects source items into overlapping buffers whose lifetimes are set by other sources. Each
 * item of the opening source creates a fresh collection under the next numeric key and subscribes
 * to a closing source chosen from that item; the first signal from that closer moves the
 * collection into a queue. Source items are added to every open collection under a lock, and a
 * work-counter drain loop hands queued collections downstream. Completion flushes the still-open
 * collections in opening order, while an error drops them and is reported when the drain runs.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class BufferBoundaryObservable<T, U extends Collection<? super T>, Open, Close> extends AbstractMaybe<T, U> {

    final ObservableSource<? extends Open> openObservable;

    final ThrowingFunction2<? super Open, ? extends ObservableSource<? extends Close>> closeSelector;

    final Callable<U> bufferSupplier;

    public BufferBoundaryObservable(ObservableSource<T> source,
                                    ObservableSource<? extends Open> openObservable, ThrowingFunction2<? super Open, ? extends ObservableSource<? extends Close>> closeSelector,
                                    Callable<U> bufferSupplier) {
        super(source);
        this.openObservable = openObservable;
        this.closeSelector = closeSelector;
        this.bufferSupplier = bufferSupplier;
    }

    @Override
    protected void subscribeActual(SimpleObserver<? super U> s) {
        // The main observer is handed downstream before the source is subscribed, so downstream
        // can dispose it before any item arrives.
        BufferBoundaryMainObserver<T, U, Open, Close> parent = new BufferBoundaryMainObserver<>(s, openObservable, closeSelector, bufferSupplier);
        s.onSubscribe(parent);
        source.subscribe(parent);
    }

    /**
     * Coordinates one subscription: the inherited integer is the drain work counter, and the
     * buffer map is guarded by this object's monitor.
     */
    static final class BufferBoundaryMainObserver<T, C extends Collection<? super T>, Open, Close>
            extends AtomicInteger implements SimpleObserver<T>, Disposable {

        private static final long serialVersionUID = -8466418554264089604L;
        final SimpleObserver<? super C> downstream;

        final Callable<C> bufferSupplier;

        final ObservableSource<? extends Open> openObservable;

        final ThrowingFunction2<? super Open, ? extends ObservableSource<? extends Close>> closeSelector;

        final SpscLinkedArrayQueue<C> queue;

        /**
         * Holds the opening observer and every live closing observer; once it is empty nothing can
         * open or close a buffer anymore.
         */
        final CompositeDisposable2 subscribers;

        final AtomicReference<Disposable> upstream;

        /**
         * Open collections by key; set to null once the operator terminates or is disposed, which
         * every locked block checks before touching it.
         */
        Map<Long, C> buffers;

        final AtomicThrowable errors;

        /**
         * Next key for a new collection, advanced outside the lock so keys run 0, 1, 2 in opening
         * order.
         */
        long index;

        volatile boolean done;

        /**
         * Set once no further collection can be produced, after the source ends or fails or the
         * last opener and closer are gone.
         */
        volatile boolean upstreamDone;

        BufferBoundaryMainObserver(SimpleObserver<? super C> actual, ObservableSource<? extends Open> openObservable,
                                   ThrowingFunction2<? super Open, ? extends ObservableSource<? extends Close>> closeSelector, Callable<C> bufferSupplier) {
            this.downstream = actual;
            this.bufferSupplier = bufferSupplier;
            this.openObservable = openObservable;
            this.closeSelector = closeSelector;
            this.queue = new SpscLinkedArrayQueue<C>(BufferSizes.bufferSize());
            this.subscribers = new CompositeDisposable2();
            this.upstream = new AtomicReference<Disposable>();
            this.buffers = new LinkedHashMap<Long, C>();
            this.errors = new AtomicThrowable();
        }

        @Override
        public void onSubscribe(Disposable s) {
            // The opening source is subscribed only after the upstream is set, and only for the
            // first onSubscribe that sets it.
            if (DisposableHelper.setOnce(this.upstream, s)) {

                BufferOpenObserver<Open> open = new BufferOpenObserver<Open>(this);
                subscribers.add(open);

                openObservable.subscribe(open);
            }
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(upstream.get());
        }

        // Emits closed buffers one at a time; the counter records drain requests missed while draining.
        void drain() {
            // Only the caller that raises the counter from zero drains; others just leave their
            // increment behind as missed work.
            if (getAndIncrement() != 0) {
                return;
            }

            final SimpleObserver<? super C> a = downstream;
            final SpscLinkedArrayQueue<C> q = queue;
            int missed = 1;

            for (; ; ) {

                for (; ; ) {
                    if (done) {
                        q.clear();
                        return;
                    }

                    boolean d = upstreamDone;

                    // Once termination is flagged, a collected error wins over any still-queued
                    // collections.
                    if (d && errors.get() != null) {
                        q.clear();
                        a.onError(errors.terminate());
                        return;
                    }

                    C b = q.poll();

                    boolean empty = b == null;

                    if (d && empty) {
                        a.onComplete();
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    a.onNext(b);
                }

                // Subtracts the work already handled: if two drain calls arrive during a pass the
                // counter is 3, addAndGet(-1) gives 2 so another pass runs, then addAndGet(-2)
                // gives 0 and the loop exits.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        @Override
        public void dispose() {
            if (DisposableHelper.dispose(upstream)) {
                done = true;
                subscribers.dispose();
                synchronized (this) {
                    buffers = null;
                }
                // Bumping the counter makes a drain in progress loop again, see done and clear the
                // queue itself.
                if (getAndIncrement() != 0) {
                    queue.clear();
                }
            }
        }

        /**
         * Called when a closer fires: the closer leaves the live set, and if it was the last
         * subscriber the upstream is cut and termination follows the flush.
         */
        void boundaryClosed(BufferCloseObserver<T, C> closer, long idx) {
            subscribers.delete(closer);
            boolean makeDone = false;
            if (subscribers.size() == 0) {
                DisposableHelper.dispose(upstream);
                makeDone = true;
            }

            synchronized (this) {
                Map<Long, C> bufs = buffers;
                if (bufs == null) {
                    return;
                }
                // Queued under the lock so it cannot race with onNext adding to the collection or
                // with termination nulling the map; closers may finish out of order, e.g. key 1
                // before key 0, and collections are emitted in closing order.
                queue.offer(buffers.remove(idx));
            }
            if (makeDone) {
                // Flagged only after the last collection is queued, so drain sees that collection
                // before completing.
                upstreamDone = true;
            }
            drain();
        }

        @Override
        public void onComplete() {
            // Closers and the opener are cut first so no new collection opens while the rest are
            // flushed.
            subscribers.dispose();
            synchronized (this) {
                Map<Long, C> bufs = buffers;
                if (bufs == null) {
                    return;
                }
                // The map keeps insertion order, so collections still open are emitted oldest
                // first, after any already queued.
                for (C b : bufs.values()) {
                    queue.offer(b);
                }
                buffers = null;
            }
            upstreamDone = true;
            drain();
        }

        @Override
        public void onError(Throwable t) {
            // Only an error that addThrowable accepts is delivered downstream; otherwise it goes
            // to the global handler instead.
            if (errors.addThrowable(t)) {
                subscribers.dispose();
                synchronized (this) {
                    buffers = null;
                }
                upstreamDone = true;
                drain();
            } else {
        RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onNext(T t) {
            // Each item goes into every open collection: with keys 0 and 1 open, item x is added
            // to both, so buffers overlap.
            synchronized (this) {
                Map<Long, C> bufs = buffers;
                if (bufs == null) {
                    return;
                }
                for (C b : bufs.values()) {
                    b.add(t);
                }
            }
        }

        void openCompleted(BufferOpenObserver<Open> openObserver) {
            subscribers.delete(openObserver);

            // The opener is done; if no closer is still running, nothing beyond what is queued can
            // be emitted, so the operator terminates.
            if (subscribers.size() == 0) {
                DisposableHelper.dispose(upstream);
                upstreamDone = true;
                drain();
            }
        }

        void innerError(Disposable bufferClose, Throwable ex) {

            // Upstream is cut and the failing closer removed before the shared error path tears
            // down the rest.
            DisposableHelper.dispose(upstream);
            subscribers.delete(bufferClose);
            onError(ex);
        }

        void open(Open token) {

            C buffer;

            ObservableSource<? extends Close> p;

            try {
                // A failure from the supplier or the selector, or a null result from either, ends
                // the whole operator with that error.
                buffer = Preconditions2.requireNonNull(bufferSupplier.call(),
                        "The bufferSupplier returned a null Collection");

                p = Preconditions2.requireNonNull(closeSelector.apply(token), "The bufferClose returned a null ObservableSource");

            } catch (Throwable ex) {
                ErrorReporter.throwIfFatal(ex);
                DisposableHelper.dispose(upstream);
                onError(ex);
                return;
            }

            long idx = index;
            index = idx + 1;
            synchronized (this) {
                Map<Long, C> bufs = buffers;
                // If the operator ended meanwhile, the new collection is discarded and no closer
                // is subscribed.
                if (bufs == null) {
                    return;
                }
                bufs.put(idx, buffer);
            }

            // The closer is registered and subscribed only after its collection is in the map, so
            // even an immediate close finds it.
            BufferCloseObserver<T, C> bco = new BufferCloseObserver<T, C>(this, idx);
            subscribers.add(bco);

            p.subscribe(bco);
        }

        static final class BufferOpenObserver<Open> extends AtomicReference<Disposable>
                implements SimpleObserver<Open>, Disposable {

            private static final long serialVersionUID = -8498650778633225126L;
            final BufferBoundaryMainObserver<?, ?, Open, ?> parent;

            BufferOpenObserver(BufferBoundaryMainObserver<?, ?, Open, ?> parent) {
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onNext(Open t) {
                parent.open(t);
            }

            @Override
            public void onError(Throwable t) {
                lazySet(DisposableHelper.DISPOSED);
                parent.innerError(this, t);
            }

            @Override
            public void onComplete() {
                lazySet(DisposableHelper.DISPOSED);
                parent.openCompleted(this);
            }

            @Override
            public boolean isDisposed() {
                return get() == DisposableHelper.DISPOSED;
            }

            @Override
            public void dispose() {
                DisposableHelper.dispose(this);
            }
        }
    }

    /**
     * Watches one closing source for the collection under its key; the first item or a completion
     * closes it, once.
     */
    static final class BufferCloseObserver<T, C extends Collection<? super T>>
            extends AtomicReference<Disposable> implements SimpleObserver<Object>, Disposable {

        private static final long serialVersionUID = -8498650778633225126L;
        final BufferBoundaryMainObserver<T, C, ?, ?> parent;
        final long index;

        BufferCloseObserver(BufferBoundaryMainObserver<T, C, ?, ?> parent, long index) {
            this.parent = parent;
            this.index = index;
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onNext(Object t) {
            Disposable upstream = get();
            if (upstream != DisposableHelper.DISPOSED) {
                // Marking itself disposed before anything else turns later items or completion
                // from the same source into no-ops.
                lazySet(DisposableHelper.DISPOSED);
                upstream.dispose();
                parent.boundaryClosed(this, index);
            }
        }

        @Override
        public void onError(Throwable t) {
            // An error after the closer already fired cannot reach downstream, so it goes to the
            // global handler.
            if (get() != DisposableHelper.DISPOSED) {
                lazySet(DisposableHelper.DISPOSED);
                parent.innerError(this, t);
            } else {
        RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (get() != DisposableHelper.DISPOSED) {
                lazySet(DisposableHelper.DISPOSED);
                parent.boundaryClosed(this, index);
            }
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }
    }
}
