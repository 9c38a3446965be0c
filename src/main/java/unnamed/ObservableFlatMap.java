/*
 * Maps each upstream item to an inner source and relays only the latest inner source downstream,
 * disposing the previous inner on each new item. FlatMapMainObserver keeps the single current
 * inner in an AtomicReference plus a running index. Each FlatMapInnerObserver remembers its index
 * and ignores its own signals once a newer item has arrived. Inners buffer items in a queue and
 * call drain, which serializes all downstream emission. Collected errors end the stream at once,
 * or only after the current inner finishes when delayErrors is set.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableFlatMap<T, R> extends AbstractObservable<T, R> {
    final Function<? super T, ? extends ObservableSource<? extends R>> mapper;
    final boolean delayErrors;
    final int bufferSize;

    public ObservableFlatMap(ObservableSource<T> source,
                             Function<? super T, ? extends ObservableSource<? extends R>> mapper,
                             int bufferSize, boolean delayErrors) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.bufferSize = bufferSize;
    }

    @Override
    public void subscribeActual(Observer<? super R> observer) {
        // When the helper reports that it handled the source directly, no main observer is created
        // or subscribed.
        if (ScalarSourceHelper.tryScalarSubscribe(source, observer, mapper)) {
            return;
        }

        source.subscribe(new FlatMapMainObserver<>(observer, mapper, bufferSize, delayErrors));
    }

    /**
     * The AtomicInteger value is the drain work counter: nonzero means a drain is running, and
     * extra calls only bump it.
     */
    static final class FlatMapMainObserver<T, R>
            extends AtomicInteger
            implements Observer<T>, Disposable2 {

        private static final long serialVersionUID = -3491074160481096299L;

        final Observer<? super R> downstream;

        final ErrorCollector errors;

        /**
         * Holds the current inner, null when none is active, or the CANCELLED sentinel (a
         * pre-disposed inner with index -1) once disposeInner has run.
         */
        final AtomicReference<FlatMapInnerObserver<T, R>> observers;

        final Function<? super T, ? extends ObservableSource<? extends R>> mapper;

        final boolean delayErrors;

        final int bufferSize;

        Disposable2 upstream;

        volatile boolean cancelled;

        volatile boolean done;

        /**
         * Incremented on every upstream item; each inner compares its own index against it to tell
         * whether it is stale.
         */
        volatile long index;

        static final FlatMapInnerObserver<Object, Object> CANCELLED;

        static {
            CANCELLED = new FlatMapInnerObserver<>(null, -1L, 1);
            CANCELLED.dispose2();
        }

        FlatMapMainObserver(Observer<? super R> actual,
                            Function<? super T, ? extends ObservableSource<? extends R>> mapper,
                            int bufferSize, boolean delayErrors) {
            this.observers = new AtomicReference<>();
            this.downstream = actual;
            this.mapper = mapper;
            this.bufferSize = bufferSize;
            this.delayErrors = delayErrors;
            this.errors = new ErrorCollector();
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            if (DisposableHelper2.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        void innerError(FlatMapInnerObserver<T, R> inner, Throwable throwable) {
            // Errors from an inner that is no longer current, or errors the collector refuses, go
            // to the global handler instead of downstream.
            if (inner.index != this.index || !errors.tryAddThrowable(throwable)) {
                RxPlugins.onError(throwable);
                return;
            }

            // Without delayErrors, an inner error also stops upstream. Marking the inner done lets
            // drain remove it and then terminate.
            if (!this.delayErrors) {
                this.upstream.dispose();
                this.done = true;
            }
            inner.done = true;

            drain();
        }

        @Override
        public void dispose() {
            if (cancelled) {
                return;
            }

            cancelled = true;

            this.upstream.dispose();

            disposeInner();

            // Errors collected so far go to the collector's terminate-and-report step rather than
            // to the disposed downstream.
            errors.tryTerminateAndReport();
        }

        void drain() {
            // Only the caller that moves the counter from 0 runs the loop. For example, a second
            // drain arriving mid-loop raises the counter to 2; the running loop's addAndGet(-1)
            // leaves 1, so it loops once more before reaching 0 and exiting.
            if (getAndIncrement() != 0) {
                return;
            }

            Observer<? super R> a = downstream;
            AtomicReference<FlatMapInnerObserver<T, R>> observers = this.observers;
            boolean delayErrors = this.delayErrors;

            int missed = 1;

            for (; ; ) {

                if (cancelled) {
                    return;
                }

                // Once upstream has ended: with delayErrors, the loop waits until no inner
                // remains, then reports any collected error or completes. Otherwise a collected
                // error terminates at once, and completion waits for the slot to empty.
                if (done) {
                    boolean empty = observers.get() == null;

                    if (delayErrors) {
                        if (empty) {
                            Throwable e = errors.get();
                            if (e != null) {
                                a.onError(e);
                            } else {
                                a.onComplete();
                            }
                            return;
                        }
                    } else {
                        if (errors.get() != null) {
                            errors.tryTerminateConsumer(a);
                            return;
                        }
                        if (empty) {
                            a.onComplete();
                            return;
                        }
                    }
                }

                FlatMapInnerObserver<T, R> inner = observers.get();

                if (inner != null) {
                    ItemQueue<R> queue = inner.queue;
                    if (queue != null) {
                        // set when the outer loop must run again without consuming missed signals
                        boolean retry = false;
                        for (; ; ) {
                            if (cancelled) {
                                return;
                            }
                            // A newer inner has replaced this one, so the outer loop restarts to
                            // read it without subtracting missed signals.
                            if (inner != observers.get()) {
                                retry = true;
                                break;
                            }
                            if (!delayErrors) {
                                if (errors.get() != null) {
                                    errors.tryTerminateConsumer(a);
                                    return;
                                }
                            }

                            // done is read before polling, so done together with an empty poll
                            // proves the inner has nothing left to emit.
                            boolean d = inner.done;
                            R item;
                            boolean empty;
                            try {
                                item = queue.poll();
                                empty = item == null;
                            } catch (Throwable ex) {
                                ErrorPlugins.throwIfFatal(ex);
                                errors.tryAddThrowableOrReport(ex);
                                observers.compareAndSet(inner, null);
                                if (!delayErrors) {
                                    disposeInner();
                                    this.upstream.dispose();
                                    this.done = true;
                                } else {
                                    inner.dispose2();
                                }
                                retry = true;
                                empty = true;
                                item = null;
                            }

                            // The finished inner leaves the slot only if it is still current, and
                            // the outer loop then rechecks whether the whole stream can end.
                            if (d && empty) {
                                observers.compareAndSet(inner, null);
                                retry = true;
                                break;
                            }

                            if (empty) {
                                break;
                            }

                            a.onNext(item);
                        }
                        if (retry) {
                            continue;
                        }
                    }
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }

        @Override
        public void onNext(T value) {
            ObservableSource<? extends R> baseInnerObservable;

            // The index is bumped first, so late signals from the previous inner are ignored from
            // this point on.
            long idx = ++this.index;

            FlatMapInnerObserver<T, R> o = observers.get();
            if (o != null) {
                // The previous inner is disposed before the mapper runs, even if the mapper then
                // fails.
                o.dispose2();
            }

            ObservableSource<? extends R> newSource;

            try {
                newSource = Objects.requireNonNull(mapper.apply(value), "The ObservableSource returned is null");
                baseInnerObservable = newSource;
            } catch (Throwable ex) {
                ErrorPlugins.throwIfFatal(ex);
                // A mapper failure or a null result cancels upstream and ends the stream through
                // onError.
                upstream.dispose();
                onError(ex);
                return;
            }

            FlatMapInnerObserver<T, R> nextInner = new FlatMapInnerObserver<T, R>(this, idx, bufferSize);

            // Installs the new inner unless disposeInner has already placed CANCELLED; in that
            // case the new source is never subscribed.
            for (; ; ) {
                o = observers.get();
                if (o == CANCELLED) {
                    return;
                }
                if (observers.compareAndSet(o, nextInner)) {
                    break;
                }
            }

            baseInnerObservable.subscribe(nextInner);
        }

        @Override
        public void onError(Throwable throwable) {
            if (done || !errors.tryAddThrowable(throwable)) {
                RxPlugins.onError(throwable);
                return;
            }

            // Without delayErrors, the current inner is cancelled so that drain can report the
            // error at once.
            if (!delayErrors) {
                disposeInner();
            }
            this.done = true;
            drain();
        }


        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                drain();
            }
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void disposeInner() {
            // Swapping in CANCELLED both disposes the current inner and stops onNext from
            // installing another.
            FlatMapInnerObserver<T, R> d = observers.getAndSet((FlatMapInnerObserver) CANCELLED);
            if (d != null) {
                d.dispose2();
            }
        }
    }

    /**
     * Subscribes to one inner source. The AtomicReference holds that source's Disposable2 so
     * dispose2 can cancel it.
     */
    static final class FlatMapInnerObserver<T, R>
            extends AtomicReference<Disposable2>
            implements Observer<R> {

        private static final long serialVersionUID = 3837284832786408377L;

        final FlatMapMainObserver<T, R> parent;
        final long index;
        final int bufferSize;

        volatile ItemQueue<R> queue;

        volatile boolean done;

        FlatMapInnerObserver(FlatMapMainObserver<T, R> parent, long index, int bufferSize) {
            this.parent = parent;
            this.index = index;
            this.bufferSize = bufferSize;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            // setOnce keeps only the first subscription. For a ComparableValueType source,
            // mapKind(7) picks its role. A result of 1 makes the source itself the queue, already
            // done, and drains at once. A result of 2 makes it the queue with items still to come.
            // Anything else falls back to a TimedQueue of bufferSize.
            if (DisposableHelper2.setOnce(this, d)) {
                if (d instanceof ComparableValueType) {
                    @SuppressWarnings("unchecked")
                    ValueKinds<R> qd = (ValueKinds<R>) d;
                    int m = qd.mapKind(7);
                    if (m == 1) {
                        queue = qd;
                        done = true;
                        parent.drain();
                        return;
                    }
                    if (m == 2) {
                        queue = qd;
                        return;
                    }
                }

                queue = new TimedQueue<>(bufferSize);
            }
        }

        @Override
        public void onNext(R value) {
            // Items from an inner that is no longer current are dropped. A null value is not
            // queued but still triggers a drain.
            if (index == parent.index) {
                if (value != null) {
                    queue.offer(value);
                }
                parent.drain();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            parent.innerError(this, throwable);
        }

        @Override
        public void onComplete() {
            if (index == parent.index) {
                this.done = true;
                parent.drain();
            }
        }

        public void dispose2() {
            DisposableHelper2.dispose(this);
        }
    }
}
