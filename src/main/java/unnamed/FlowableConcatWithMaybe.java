/*
 * Merges a main Flowable with at most one value from a Maybe-style source into one backpressured
 * stream. The ConcatSubscriber is handed downstream first, then subscribed to the main source
 * while its inner observer subscribes to the other source, so both run at once. An AtomicInteger
 * work counter keeps emission to one thread at a time, and the other value goes out ahead of
 * queued main items. Completion needs the main source done, its queue empty and the other source
 * finished; an error from either side cancels the opposite side.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class FlowableConcatWithMaybe<T> extends SourceFlowable<T, T> {

    final MaybeValueSource<? extends T> other;

    public FlowableConcatWithMaybe(Flowable<T> source, MaybeValueSource<? extends T> other) {
        super(source);
        this.other = other;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        FlowableConcatWithMaybe.ConcatSubscriber<T> parent = new FlowableConcatWithMaybe.ConcatSubscriber<>(subscriber);
        // Downstream gets the subscription before either source starts, so its requests and
        // cancellation can already reach the parent.
        subscriber.onSubscribe(parent);
        source.subscribe(parent);
        other.subscribe(parent.otherObserver);
    }

    /**
     * The inherited int is the work counter: 0 means idle, and whichever caller raises it from 0
     * owns the emission loop until it brings it back to 0.
     */
    static final class ConcatSubscriber<T>
            extends AtomicInteger
            implements FlowableSubscriber2<T>, Subscription {

        private static final long serialVersionUID = -4592979584110982903L;

        final Subscriber<? super T> downstream;

        /**
         * Replenishing calls upstream.get().request, so this must be set by onSubscribe before
         * main items arrive.
         */
        final AtomicReference<Subscription> upstream;

        final FlowableConcatWithMaybe.ConcatSubscriber.ConcatMaybeObserver<T> otherObserver;

        /**
         * Collects errors from both sources; any error it rejects goes to RxJavaPlugins.onError
         * instead.
         */
        final ErrorCollector errors;

        final AtomicLong requested;

        final int bufferSize;

        /**
         * Replenish threshold of three quarters of bufferSize: with 128, limit is 128 - 32 = 96,
         * so every 96 main items sent trigger a request for 96 more.
         */
        final int limit;

        /**
         * Touched only by the thread holding the counter; produced counts every item sent
         * downstream, while emitted counts only main items since the last replenish.
         */
        long produced;

        int emitted;

        volatile SimpleQueue<T> queue;

        /**
         * Holds the other source's value while otherState is OTHER_STATE_HAS_VALUE and no demand
         * has taken it yet.
         */
        T singleItem;

        volatile boolean mainDone;

        /**
         * Stays 0 while the other source is pending; completion waits for
         * OTHER_STATE_CONSUMED_OR_EMPTY.
         */
        volatile int otherState;

        volatile boolean cancelled;

        static final int OTHER_STATE_HAS_VALUE = 1;

        static final int OTHER_STATE_CONSUMED_OR_EMPTY = 2;

        ConcatSubscriber(Subscriber<? super T> downstream) {
            this.downstream = downstream;
            this.upstream = new AtomicReference<Subscription>();
            this.otherObserver = new FlowableConcatWithMaybe.ConcatSubscriber.ConcatMaybeObserver<T>(this);
            this.errors = new ErrorCollector();
            this.requested = new AtomicLong();
            this.bufferSize = Flowable.bufferSize();
            this.limit = bufferSize - (bufferSize >> 2);
        }

        @Override
        public void onSubscribe(Subscription s) {
            SubscriptionHelper.deferredSetOnce(upstream, s, bufferSize);
        }

        @Override
        public void onNext(T t) {
            // Fast path when no other thread is emitting: with demand and nothing queued, the item
            // goes straight downstream; a non-empty queue takes it instead so order is kept.
            if (compareAndSet(0, 1)) {
                long requests = produced;
                if (requested.get() != requests) {
                    ItemQueue q = queue;
                    if (q != null && !q.isEmpty()) {
                        q.offer(t);
                    } else {
                        produced = requests + 1;
                        downstream.onNext(t);
                        int newEmitted = emitted + 1;
                        if (newEmitted == limit) {
                            emitted = 0;
                            upstream.get().request(newEmitted);
                        } else {
                            emitted = newEmitted;
                        }
                    }
                } else {
                    // No outstanding demand, so the item waits in the queue for drainLoop.
                    getOrCreateQueue().offer(t);
                }
                // A non-zero count means another call signalled work while this one emitted, so
                // drainLoop must handle it.
                if (decrementAndGet() == 0) {
                    return;
                }
            } else {
                // Another thread owns emission: enqueue, then bump the counter; only a caller that
                // moves it from 0 goes on to drain.
                getOrCreateQueue().offer(t);
                if (getAndIncrement() != 0) {
                    return;
                }
            }

            drainLoop();
        }

        @Override
        public void onError(Throwable t) {
            // An accepted error disposes the other source, and drainLoop delivers it because it
            // checks errors before emitting anything.
            if (errors.addThrowable(t)) {
                DisposableHelper2.dispose(otherObserver);
                drain();
            } else {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            // Completion is not signalled here; drainLoop does it once the queue is empty and the
            // other source has finished.
            mainDone = true;
            drain();
        }

        @Override
        public void request(long n) {
            BackpressureHelper.add(requested, n);
            drain();
        }

        @Override
        public void cancel() {
            // The flag is set first so that a drainLoop running on another thread sees it and
            // clears the buffered state.
            cancelled = true;
            SubscriptionHelper.cancel(upstream);
            DisposableHelper2.dispose(otherObserver);
            errors.terminate();
            // With no loop running, buffers are cleared here; the counter stays above 0, so no
            // later drain call ever starts the loop again.
            if (getAndIncrement() == 0) {
                queue = null;
                singleItem = null;
            }
        }

        void drain() {
            if (getAndIncrement() == 0) {
                drainLoop();
            }
        }

        // Serialized emission loop shared by the main source and the other source.
        void drainLoop() {
            final Subscriber<? super T> downstream = this.downstream;
            // Counters are copied to locals and written back only just before the counter is
            // released.
            long e = produced;
            int f = emitted;
            int lim = limit;
            // missed is the number of work signals this pass accounts for; addAndGet(-missed) ends
            // the loop only if no new signal arrived meanwhile.
            int missed = 1;

            for (; ; ) {

                long r = requested.get();

                while (e != r) {
                    if (cancelled) {
                        singleItem = null;
                        queue = null;
                        return;
                    }

                    if (errors.get() != null) {
                        singleItem = null;
                        queue = null;
                        errors.tryTerminateConsumer(downstream);
                        return;
                    }

                    boolean d;
                    T v;
                    int os = otherState;

                    // The other value takes priority and does not count toward f, since it used no
                    // main prefetch. Example: requested 2, none produced, queue [a, b, c], stored
                    // value x: x then a go out, e reaches 2, and b and c wait.
                    if (os == OTHER_STATE_HAS_VALUE) {
                        v = singleItem;
                        singleItem = null;
                        otherState = OTHER_STATE_CONSUMED_OR_EMPTY;
                        downstream.onNext(v);
                        e++;
                    } else {
                        d = mainDone;

                        SimpleQueue<T> q = queue;
                        v = q != null ? q.poll() : null;

                        boolean empty = v == null;

                        // Finish only when main is done, nothing is queued and the other source
                        // has delivered or completed empty.
                        if (d && empty && os == OTHER_STATE_CONSUMED_OR_EMPTY) {
                            queue = null;
                            downstream.onComplete();
                            return;
                        }

                        if (empty) {
                            break;
                        }

                        downstream.onNext(v);

                        e++;
                        if (++f == lim) {
                            f = 0;
                            upstream.get().request(lim);
                        }
                    }
                }

                // With demand used up, terminal states are still checked, so cancellation, errors
                // and completion are not held back by a zero request.
                if (e == r) {

                    if (cancelled) {
                        singleItem = null;
                        queue = null;
                        return;
                    }

                    if (errors.get() != null) {
                        singleItem = null;
                        queue = null;
                        errors.tryTerminateConsumer(downstream);
                        return;
                    }

                    boolean d = mainDone;
                    ItemQueue q = queue;

                    if (d && (q == null || q.isEmpty()) && otherState == OTHER_STATE_CONSUMED_OR_EMPTY) {
                        queue = null;
                        downstream.onComplete();
                        return;
                    }

                }

                produced = e;
                emitted = f;
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        /**
         * Creates the queue lazily with capacity Flowable.bufferSize(); it is filled only from
         * onNext and drained by whichever thread holds the counter.
         */
        SimpleQueue<T> getOrCreateQueue() {
            SimpleQueue<T> q = queue;
            if (q == null) {
                q = new SpscArrayQueue<>(Flowable.bufferSize());
                queue = q;
            }
            return q;
        }

        void onOtherSuccess(T value) {
            // Mirrors onNext: with the counter won and demand available, the value goes straight
            // downstream, even ahead of main items still queued.
            if (compareAndSet(0, 1)) {
                long r = produced;
                if (requested.get() != r) {
                    produced = r + 1;
                    downstream.onNext(value);
                    otherState = OTHER_STATE_CONSUMED_OR_EMPTY;
                } else {
                    // No demand: store the value so drainLoop emits it first once requests arrive.
                    singleItem = value;
                    otherState = OTHER_STATE_HAS_VALUE;
                    if (decrementAndGet() == 0) {
                        return;
                    }
                }
            } else {
                singleItem = value;
                otherState = OTHER_STATE_HAS_VALUE;
                if (getAndIncrement() != 0) {
                    return;
                }
            }

            // Every path reaching here holds the counter, including direct emission, which relies
            // on drainLoop's final addAndGet to release it.
            drainLoop();
        }

        void onOtherError(Throwable e) {
            if (errors.addThrowable(e)) {
                // An error from the other source cancels the main subscription, then drainLoop
                // delivers the error.
                SubscriptionHelper.cancel(upstream);
                drain();
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        void onOtherComplete() {
            // The other source ended without a value, which unblocks completion in drainLoop.
            otherState = OTHER_STATE_CONSUMED_OR_EMPTY;
            drain();
        }

        /**
         * Observes the other source, keeping its Disposable2 in the inherited reference so the
         * parent can dispose it, and forwards each signal to the parent.
         */
        static final class ConcatMaybeObserver<T> extends AtomicReference<Disposable2> implements DownstreamObserver<T> {

            private static final long serialVersionUID = -2935427570954647017L;
            final FlowableConcatWithMaybe.ConcatSubscriber<T> parent;

            ConcatMaybeObserver(FlowableConcatWithMaybe.ConcatSubscriber<T> parent) {
                this.parent = parent;
            }

            @Override
            public void onSubscribe2(Disposable2 disposable) {
                DisposableHelper2.setOnce(this, disposable);
            }

            @Override
            public void onSuccess(T value) {
                parent.onOtherSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                parent.onOtherError(e);
            }

            @Override
            public void onComplete() {
                parent.onOtherComplete();
            }
        }
    }
}
