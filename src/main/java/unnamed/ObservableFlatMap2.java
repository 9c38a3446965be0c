/*
 * Maps each upstream value to an inner ObservableSource and relays that source's values
 * downstream, running the work on a worker created from the given scheduler. subscribeActual
 * chooses ConcatMapObserver, wrapped in SerialObserver, for IMMEDIATE, and FlatMapMainObserver for
 * every other mode. Both observers buffer upstream values and use their own AtomicInteger as a
 * drain counter, so only one scheduled run loop works at a time. Each subscribes to one inner
 * source at a time and takes the next value only after that source completes.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableFlatMap2<T, U> extends AbstractObservable<T, U> {

    final Function<? super T, ? extends ObservableSource<? extends U>> mapper;
    final DelayMode delayErrors;

    final int bufferSize;

    final Scheduler2 scheduler;

    public ObservableFlatMap2(ObservableSource<T> source,
                              Function<? super T, ? extends ObservableSource<? extends U>> mapper, int bufferSize, DelayMode delayErrors, Scheduler2 scheduler) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        // Buffer sizes below 8 are raised to 8: a request of 4 gives 8, while 16 stays 16.
        this.bufferSize = Math.max(8, bufferSize);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super U> observer) {
        // IMMEDIATE sends errors straight downstream. Any other mode collects errors, and holds
        // them until the end only when the mode is END. Each subscription creates its own worker,
        // which the chosen observer disposes when it terminates.
        if (delayErrors == DelayMode.IMMEDIATE) {
            SerialObserver serial = new SerialObserver<>(observer);
            source.subscribe(new ConcatMapObserver<>(serial, mapper, bufferSize, scheduler.createWorker()));
        } else {
            FlatMapMainObserver main;
            source.subscribe(main = new FlatMapMainObserver<>(observer, mapper, bufferSize, delayErrors == DelayMode.END, scheduler.createWorker()));
        }
    }

    /**
     * Queues upstream values, and run maps them one at a time while the shared inner observer
     * forwards inner values downstream. Errors gather in the ErrorCollector and reach downstream
     * through tryTerminateConsumer.
     */
    static final class FlatMapMainObserver<T, R>
            extends AtomicInteger
            implements Observer<T>, Disposable2, Runnable {

        private static final long serialVersionUID = -6951100001833242599L;

        final Observer<? super R> actual;

        final Function<? super T, ? extends ObservableSource<? extends R>> mapper;

        final boolean delayErrors;

        final FlatMapInnerObserver<R> inner;
        final ErrorCollector errors;
        final int bufferSize;
        final Scheduler2.Worker worker;

        /**
         * In sourceMode 1 or 2 this is the upstream disposable itself. In mode 0 it is a
         * TimedQueue of bufferSize created in onSubscribe, and onNext offers each value into it.
         */
        ItemQueue<T> queue;

        Disposable2 upstream;

        volatile boolean cancelled;
        volatile boolean done;
        /**
         * True while an inner source is subscribed. run polls no new value until the inner
         * observer clears this flag.
         */
        volatile boolean active;
        int sourceMode;

        FlatMapMainObserver(Observer<? super R> actual,
                            Function<? super T, ? extends ObservableSource<? extends R>> mapper,
                            int bufferSize, boolean tillTheEnd, Scheduler2.Worker worker) {
            this.actual = actual;
            this.mapper = mapper;
            this.bufferSize = bufferSize;
            this.delayErrors = tillTheEnd;
            this.errors = new ErrorCollector();
            this.inner = new FlatMapInnerObserver<>(actual, this);
            this.worker = worker;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            // upstream is stored before any actual.onSubscribe call, so a dispose made from inside
            // that callback can reach it.
            if (DisposableHelper2.setOnce(this.upstream, d)) {
                this.upstream = d;
                if (d instanceof ComparableValueType) {
                    ValueKinds kinds = (ComparableValueType) d;

                    int i = kinds.mapKind(3);
                    // In mode 1, done is set at once and a drain starts right after downstream is
                    // subscribed. In mode 2, values arrive later and each onNext only triggers a
                    // drain.
                    if (i == 1) {
                        sourceMode = i;
                        this.queue = kinds;
                        this.done = true;
                        this.actual.onSubscribe(this);
                        drain();
                        return;
                    }

                    if (i == 2) {
                        sourceMode = i;
                        this.queue = kinds;

                        this.actual.onSubscribe(this);
                        return;
                    }
                }

                this.queue = new TimedQueue<>(bufferSize);

                this.actual.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return this.cancelled;
        }

        @Override
        public void dispose() {
            // cancelled is set first, so a run loop in progress clears its queue and returns at
            // its next check. After that, the upstream, the current inner source, the worker and
            // the error collector are shut down.
            this.cancelled = true;
            this.upstream.dispose();
            this.inner.dispose3();
            this.worker.dispose();
            this.errors.terminate();
        }

        @Override
        public void onComplete() {
            this.done = true;
            drain();
        }

        @Override
        public void onError(Throwable e) {
            // If addThrowable refuses the error, this method does nothing further.
            if (this.errors.addThrowable(e)) {
                this.done = true;
                drain();
            }
        }

        @Override
        public void onNext(T value) {
            // In modes 1 and 2 the upstream already holds the value, so only a drain is needed.
            if (sourceMode == 0) {
                this.queue.offer(value);
            }
            drain();
        }

        @Override
        public void run() {
            Observer<? super R> downstream = this.actual;
            ItemQueue<T> q = this.queue;
            ErrorCollector errs = this.errors;

            // While active is true, a pass does nothing but count down, and the inner observer's
            // completion or error starts a new drain.
            for (; ; ) {

                if (!this.active) {
                    if (this.cancelled) {
                        q.clear();
                        return;
                    }

                    // Without delayed errors, any collected error ends the stream at once. With
                    // delayed errors, collected errors wait until done is set and the queue is
                    // empty, and then tryTerminateConsumer delivers them.
                    if (!this.delayErrors) {
                        if (errs.get() != null) {
                            q.clear();
                            this.cancelled = true;

                            errs.tryTerminateConsumer(downstream);

                            this.worker.dispose();
                            return;
                        }
                    }

                    // done is read before polling. If it were read after, a value offered and done
                    // set between the two reads could be mistaken for a finished, empty stream.
                    boolean d = this.done;

                    T v;

                    try {
                        v = q.poll();
                    } catch (Throwable e) {
                        ErrorPlugins.throwIfFatal(e);
                        this.cancelled = true;

                        this.upstream.dispose();
                        errs.addThrowable(e);

                        errs.tryTerminateConsumer(downstream);

                        this.worker.dispose();
                        return;
                    }

                    boolean empty = v == null;

                    if (d && empty) {
                        this.cancelled = true;

                        errs.tryTerminateConsumer(downstream);

                        this.worker.dispose();
                        return;
                    }

                    if (!empty) {
                        ObservableSource<? extends R> nextSource;

                        try {
                            nextSource = Objects.requireNonNull(this.mapper.apply(v), "The mapper returned a null ObservableSource");
                        } catch (Throwable e) {
                            ErrorPlugins.throwIfFatal(e);

                            this.cancelled = true;
                            this.upstream.dispose();
                            q.clear();

                            errs.addThrowable(e);

                            errs.tryTerminateConsumer(downstream);

                            this.worker.dispose();
                            return;
                        }

                        // A ResourceSupplier is read on the spot, with no inner subscription, and
                        // a null result is skipped. A failure is only recorded, and continue skips
                        // the counter decrement so the loop polls again at once. Without delayed
                        // errors, that recorded failure ends the stream on the next pass.
                        if (nextSource instanceof ResourceSupplier) {
                            R u;

                            try {
                                u = ((ResourceSupplier<R>) nextSource).get();
                            } catch (Throwable e) {
                                ErrorPlugins.throwIfFatal(e);

                                errs.addThrowable(e);
                                continue;
                            }

                            if (u != null && !this.cancelled) {
                                downstream.onNext(u);
                            }
                            continue;
                        } else {
                            // active is set before subscribing, because an inner source that
                            // completes during subscribe clears it again in onComplete.
                            this.active = true;

                            nextSource.subscribe(this.inner);
                        }
                    }
                }

                // Each drain call made during a pass raised the counter, so the loop repeats until
                // the counter reaches zero. For example, two drains made during the first pass
                // leave the counter at 3, which gives two more passes.
                if (decrementAndGet() == 0) {
                    break;
                }
            }
        }

        void drain() {
            // Only the call that lifts the counter from 0 schedules run. Later calls only raise
            // the counter, so the running loop makes another pass.
            if (getAndIncrement() != 0) {
                return;
            }

            this.worker.schedule(this);
        }

        /**
         * One instance serves every inner source in turn, since only one is subscribed at a time.
         * replace swaps in each new source's disposable, so dispose3 reaches the current one.
         */
        static final class FlatMapInnerObserver<R> extends AtomicReference<Disposable2> implements Observer<R> {

            private static final long serialVersionUID = 2620149119579502636L;

            final Observer<? super R> actual;
            final FlatMapMainObserver<?, R> parent;

            FlatMapInnerObserver(Observer<? super R> actual, FlatMapMainObserver<?, R> parent) {
                this.actual = actual;
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable2 d) {
                DisposableHelper2.replace(this, d);
            }

            void dispose3() {
                DisposableHelper2.dispose(this);
            }

            @Override
            public void onComplete() {
                FlatMapMainObserver<?, R> main = this.parent;
                main.active = false;
                main.drain();
            }

            @Override
            public void onError(Throwable e) {
                FlatMapMainObserver<?, R> main = this.parent;
                // Without delayed errors, the upstream is disposed as soon as an inner error is
                // accepted, and the next pass sends the error downstream.
                if (main.errors.addThrowable(e)) {
                    if (!main.delayErrors) {
                        main.upstream.dispose();
                    }
                    main.active = false;
                    main.drain();
                }
            }

            @Override
            public void onNext(R value) {
                this.actual.onNext(value);
            }
        }
    }

    /**
     * Uses the same queueing and one-inner-at-a-time loop as FlatMapMainObserver, but any
     * upstream, inner, poll or mapper error disposes everything and is sent straight to downstream
     * onError, without a collector.
     */
    static final class ConcatMapObserver<T, U> extends AtomicInteger
            implements Observer<T>, Disposable2, Runnable {

        private static final long serialVersionUID = 8828587559905699186L;

        final Observer<? super U> actual;

        final Function<? super T, ? extends ObservableSource<? extends U>> mapper;

        final int bufferSize;

        final ConcatInnerObserver<U> inner;

        final Scheduler2.Worker worker;

        ItemQueue<T> queue;

        Disposable2 upstream;
        int sourceMode;
        volatile boolean active;
        volatile boolean cancelled;
        volatile boolean done;

        ConcatMapObserver(Observer<? super U> actual,
                          Function<? super T, ? extends ObservableSource<? extends U>> mapper, int bufferSize, Scheduler2.Worker worker) {
            this.actual = actual;
            this.mapper = mapper;
            this.bufferSize = bufferSize;
            this.inner = new ConcatInnerObserver<>(actual, this);
            this.worker = worker;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            if (DisposableHelper2.setOnce(this.upstream, d)) {
                this.upstream = d;
                if (d instanceof ComparableValueType) {
                    ValueKinds kinds = (ComparableValueType) d;

                    int i = kinds.mapKind(3);
                    if (i == 1) {
                        sourceMode = i;
                        this.queue = kinds;
                        this.done = true;
                        this.actual.onSubscribe(this);
                        drain();
                        return;
                    }

                    if (i == 2) {
                        sourceMode = i;
                        this.queue = kinds;

                        this.actual.onSubscribe(this);
                        return;
                    }
                }

                this.queue = new TimedQueue<>(bufferSize);

                this.actual.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return this.cancelled;
        }

        /**
         * getAndIncrement takes the drain counter. If no loop holds it, the queue is cleared here;
         * otherwise the running loop sees cancelled and clears the queue itself. Either way the
         * counter never drops back to 0 afterwards, so later drain calls never schedule run.
         */
        @Override
        public void dispose() {
            this.cancelled = true;
            this.inner.dispose4();
            this.upstream.dispose();
            this.worker.dispose();

            if (getAndIncrement() == 0) {
                this.queue.clear();
            }
        }

        void innerComplete() {
            this.active = false;
            drain();
        }

        @Override
        public void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            drain();
        }

        @Override
        public void onError(Throwable t) {
            // Errors that arrive after termination go to RxPlugins.onError instead of downstream.
            // The first error marks done, disposes everything and then reaches downstream.
            if (this.done) {
                RxPlugins.onError(t);
                return;
            }
            this.done = true;
            dispose();

            this.actual.onError(t);
        }

        @Override
        public void onNext(T t) {
            if (this.done) {
                return;
            }
            if (sourceMode == 0) {
                this.queue.offer(t);
            }
            drain();
        }

        @Override
        public void run() {
            for (; ; ) {

                if (this.cancelled) {
                    this.queue.clear();
                    return;
                }

                if (!this.active) {

                    boolean d = this.done;

                    T v;

                    try {
                        v = this.queue.poll();
                    } catch (Throwable ex) {
                        ErrorPlugins.throwIfFatal(ex);
                        dispose();

                        this.queue.clear();

                        this.actual.onError(ex);

                        this.worker.dispose();
                        return;
                    }

                    boolean empty = v == null;

                    if (d && empty) {
                        this.cancelled = true;

                        this.actual.onComplete();

                        this.worker.dispose();
                        return;
                    }

                    if (!empty) {
                        ObservableSource<? extends U> nextSource;

                        try {
                            nextSource = Objects.requireNonNull(this.mapper.apply(v), "The mapper returned a null ObservableSource");
                        } catch (Throwable ex) {
                            ErrorPlugins.throwIfFatal(ex);
                            dispose();

                            this.queue.clear();

                            this.actual.onError(ex);

                            this.worker.dispose();
                            return;
                        }

                        // active is raised before subscribing, because an inner source that
                        // completes synchronously calls innerComplete, which clears it again.
                        this.active = true;
                        nextSource.subscribe(this.inner);
                    }
                }

                if (decrementAndGet() == 0) {
                    break;
                }
            }
        }

        void drain() {
            if (getAndIncrement() != 0) {
                return;
            }

            this.worker.schedule(this);
        }

        static final class ConcatInnerObserver<U>
                extends AtomicReference<Disposable2>
                implements Observer<U> {

            private static final long serialVersionUID = -7449079488798789337L;

            final Observer<? super U> actual;
            final ConcatMapObserver<?, ?> parent;

            ConcatInnerObserver(Observer<? super U> actual, ConcatMapObserver<?, ?> parent) {
                this.actual = actual;
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable2 d) {
                DisposableHelper2.replace(this, d);
            }

            void dispose4() {
                DisposableHelper2.dispose(this);
            }

            @Override
            public void onComplete() {
                this.parent.innerComplete();
            }

            @Override
            public void onError(Throwable t) {
                // The parent is disposed first, stopping the upstream, the worker and this inner
                // subscription before downstream receives the error.
                this.parent.dispose();
                this.actual.onError(t);
            }

            @Override
            public void onNext(U t) {
                this.actual.onNext(t);
            }
        }
    }
}
