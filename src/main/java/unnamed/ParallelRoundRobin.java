/*
 * Splits one upstream Publisher across a fixed array of rail Subscribers, handing items to the
 * rails in rotating order. subscribe checks the array and then subscribes a single
 * RoundRobinSubscriber upstream. That subscriber buffers items in a queue: the upstream's own
 * queue when fusion is granted, otherwise a FixedQueue of bufferSize. It gives each rail a
 * RoundRobinSubscription and drains the queue only to rails that have unmet demand and have not
 * cancelled. The subscriber itself is the drain counter, so only one thread emits at a time, while
 * the separate wip counter tracks how many rails have been subscribed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLongArray;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class ParallelRoundRobin<T> extends ParallelFlowable<T> {

    final Publisher<? extends T> source;

    final int parallelism;

    final int bufferSize;

    public ParallelRoundRobin(Publisher<? extends T> source, int parallelism, int bufferSize) {
        this.source = source;
        this.parallelism = parallelism;
        this.bufferSize = bufferSize;
    }

    @Override
    public int parallelism() {
        return parallelism;
    }

    @Override
    public void subscribe(Subscriber<? super T>[] subscribers) {
        if (validate(subscribers)) {
            source.subscribe(new RoundRobinSubscriber<T>(subscribers, bufferSize));
        }
    }

    static final class RoundRobinSubscriber<T>
    extends AtomicInteger
    implements FlowableSubscriber<T> {

        private static final long serialVersionUID = -4470634016609963609L;

        final Subscriber<? super T>[] subscribers;

        /**
         * For n rails, slots 0 to n-1 hold each rail's requested amount, slots n to 2n-1 are
         * per-rail cancel flags (0 or 1), and slot 2n counts the rails still active.
         */
        final AtomicLongArray requested;

        /**
         * Per-rail count of delivered items; it is touched only inside the drain loops, which the
         * drain counter serializes.
         */
        final long[] emitted;

        final int prefetch;

        /**
         * Number of rails that have received onSubscribe; request drains only once this equals the
         * rail count.
         */
        final AtomicInteger wip;

        final int limit;

        Subscription upstream;

        TaskQueue<T> queue;

        volatile boolean cancelled;

        volatile boolean done;
        Throwable error;

        /**
         * Rail at which the next drain pass resumes, saved between drain calls.
         */
        int index;

        /**
         * Items consumed since the last replenishing upstream request, carried between drainSlow
         * calls.
         */
        int produced;

        /**
         * 0 means items arrive through onNext into the local queue; 1 means the fused queue
         * already holds everything and is drained without requests; 2 means upstream fills the
         * fused queue and onNext only signals.
         */
        int sourceMode;

        RoundRobinSubscriber(Subscriber<? super T>[] subscribers, int prefetch) {
            this.wip = new AtomicInteger();
            this.subscribers = subscribers;
            this.prefetch = prefetch;
            // Three quarters of prefetch; for example, prefetch 128 gives 128 - 32 = 96, and
            // drainSlow requests 96 more after consuming 96.
            this.limit = prefetch - (prefetch >> 2);

            int n = subscribers.length;

            this.requested = new AtomicLongArray(n + n + 1);
            // The active-rail counter starts at n; cancelRail decrements it and stops upstream
            // when it reaches zero.
            this.requested.lazySet(n + n, n);

            this.emitted = new long[n];
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;

                if (subscription instanceof FusionSubscription) {
                    @SuppressWarnings("unchecked")
                    FusionQueue<T> qs = (FusionSubscription<T>) subscription;

                    int m = qs.requestFusion(7);
                    // In mode 1 the stream is complete as soon as it is fused, so it is marked
                    // done and drained at once with no request.
                    if (m == 1) {
                        sourceMode = m;
                        queue = qs;
                        done = true;

                        subscribeAll();

                        drain();
                        return;
                    }

                    if (m == 2) {
                        sourceMode = m;
                        queue = qs;

                        subscribeAll();
                        subscription.request(prefetch);
                        return;
                    }
                }

                // Without fusion, items are buffered locally in a queue sized to the prefetch
                // amount.
                queue = new FixedQueue<T>(prefetch);

                subscribeAll();
                subscription.request(prefetch);
            }
        }

        @Override
        public void onNext(T t) {
            if (sourceMode == 0) {
                // Only mode 0 offers items itself. A rejected offer means upstream sent more than
                // was requested, so upstream is cancelled and the error goes through onError.
                if (!queue.offer(t)) {
                    upstream.cancel();
                    onError(new ConfigurationException("Queue is full?"));
                    return;
                }
            }
            drain();
        }

        @Override
        public void onError(Throwable t) {
            error = t;
            done = true;
            drain();
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        /**
         * Receives 2n, the active-rail slot, so only the last rail to cancel stops upstream. The
         * queue is cleared here only when no drain is running; a running drain sees cancelled and
         * clears it itself.
         */
        void cancelRail(int n) {
            if (requested.decrementAndGet(n) == 0) {
                cancelled = true;
                upstream.cancel();

                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        void subscribeAll() {
            Subscriber<? super T>[] a = subscribers;
            int n = a.length;

            for (int i = 0; i < n; i++) {
                if (cancelled) {
                    return;
                }
                // Set before each onSubscribe call, so a request made inside rail i's onSubscribe
                // drains only when i is the last rail.
                wip.lazySet(i + 1);
                a[i].onSubscribe(new RoundRobinSubscription(i, n));
            }
        }

        void drain() {

            // Only the caller that raises the counter from 0 drains; the others just increment it,
            // so the active drainer loops again.
            if (getAndIncrement() != 0) {
                return;
            }

            if (sourceMode == 1) {
                drainFast();
            } else {
                drainSlow();
            }
        }

        /**
         * Mode 1: an empty queue or a null poll means the source is exhausted, so every rail
         * completes; upstream is never asked for more.
         */
        void drainFast() {
            int missed = 1;

            TaskQueue<T> q = this.queue;
            Subscriber<? super T>[] a = this.subscribers;
            AtomicLongArray r = this.requested;
            long[] e = this.emitted;
            int n = e.length;
            int idx = this.index;

            for (;;) {
                int notReady = 0;

                for (;;) {
                    if (cancelled) {
                        q.clear();
                        return;
                    }

                    if (q.isEmpty()) {
                        for (Subscriber<? super T> s : a) {
                            s.onComplete();
                        }
                        return;
                    }

                    long ridx = r.get(idx);
                    long eidx = e[idx];

                    // Emits to rail idx only when it has unmet demand (requested differs from
                    // emitted) and its cancel flag is still 0.
                    if (ridx != eidx && r.get(n + idx) == 0) {
                        T v;

                        try {
                            v = q.poll();
                        } catch (Throwable ex) {
                            ErrorReporter.report(ex);

                            upstream.cancel();

                            for (Subscriber<? super T> s : a) {
                                s.onError(ex);
                            }
                            return;
                        }

                        if (v == null) {
                            for (Subscriber<? super T> s : a) {
                                s.onComplete();
                            }
                            return;
                        }

                        a[idx].onNext(v);

                        e[idx] = eidx + 1;
                        notReady = 0;
                    } else {
                        notReady++;
                    }

                    if (++idx == n) {
                        idx = 0;
                    }

                    // notReady counts rails skipped in a row; once all n have been skipped, no
                    // rail can take an item and the pass ends.
                    if (notReady == n) {
                        break;
                    }
                }

                // If no new signals arrived, the rail position is saved and the handled count
                // subtracted; otherwise the loop repeats with the newer count.
                int w = get();
                if (w == missed) {
                    this.index = idx;
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                } else {
                    missed = w;
                }
            }
        }

        /**
         * Modes 0 and 2: checks for an error and for completion before each item, and replenishes
         * upstream demand in batches of limit.
         */
        void drainSlow() {
            int missed = 1;

            TaskQueue<T> q = this.queue;
            Subscriber<? super T>[] a = this.subscribers;
            AtomicLongArray r = this.requested;
            long[] e = this.emitted;
            int n = e.length;
            int idx = this.index;
            int consumed = this.produced;

            for (;;) {
                int notReady = 0;

                for (;;) {
                    if (cancelled) {
                        q.clear();
                        return;
                    }

                    boolean d = done;
                    // An error reaches every rail at once and drops buffered items, while normal
                    // completion waits until the queue is empty.
                    if (d) {
                        Throwable ex = error;
                        if (ex != null) {
                            q.clear();

                            for (Subscriber<? super T> s : a) {
                                s.onError(ex);
                            }
                            return;
                        }
                    }

                    boolean empty = q.isEmpty();

                    if (d && empty) {
                        for (Subscriber<? super T> s : a) {
                            s.onComplete();
                        }
                        return;
                    }

                    if (!empty) {
                        long ridx = r.get(idx);
                        long eidx = e[idx];

                        if (ridx != eidx && r.get(n + idx) == 0) {
                            T v;

                            try {
                                v = q.poll();
                            } catch (Throwable ex) {
                                ErrorReporter.report(ex);

                                upstream.cancel();

                                for (Subscriber<? super T> s : a) {
                                    s.onError(ex);
                                }
                                return;
                            }

                            // A null poll ends this pass without completing; completion is decided
                            // only by the done-and-empty check.
                            if (v == null) {
                                break;
                            }

                            a[idx].onNext(v);

                            e[idx] = eidx + 1;

                            // Each time limit items have been consumed, the counter resets and
                            // limit more are requested from upstream.
                            if (++consumed == limit) {
                                consumed = 0;
                                upstream.request(limit);
                            }
                            notReady = 0;
                        } else {
                            notReady++;
                        }

                        if (++idx == n) {
                            idx = 0;
                        }

                        if (notReady == n) {
                            break;
                        }
                    } else {
                        break;
                    }
                }

                int w = get();
                if (w == missed) {
                    this.index = idx;
                    this.produced = consumed;
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                } else {
                    missed = w;
                }
            }
        }

        /**
         * Handed to rail index: requests add to that rail's demand slot, and cancel sets that
         * rail's flag.
         */
        final class RoundRobinSubscription implements Subscription {
            final int index;

            final int length;

            RoundRobinSubscription(int index, int length) {
                this.index = index;
                this.length = length;
            }

            @Override
            public void request(long n) {
                if (SubscriptionHelper.validate(n)) {
                    AtomicLongArray r = requested;
                    long has;
                    long update;
                    do {
                        has = r.get(index);
                        // Demand that has reached Long.MAX_VALUE is left unchanged; otherwise the
                        // compare-and-set loop retries whenever another thread changed the slot in
                        // between.
                        if (has == Long.MAX_VALUE) {
                            return;
                        }
                        update = BackpressureHelper.addCap(has, n);
                    } while (!r.compareAndSet(index, has, update));

                    // Waits until every rail has been subscribed before draining.
                    if (wip.get() == length) {
                        drain();
                    }
                }
            }

            @Override
            public void cancel() {
                AtomicLongArray r = requested;
                int n = length;
                // Flipping the flag from 0 to 1 makes repeated cancels of the same rail count only
                // once against the active-rail counter at slot 2n.
                if (r.compareAndSet(index + n, 0, 1)) {
                    cancelRail(n + n);
                }
            }
        }
    }
}
