/*
 * Merges many Reactive Streams sources under backpressure: create returns a MergeSubscriber that
 * subscribes to the upstream, maps each item to a publisher and subscribes an InnerSubscriber to
 * it. Inner items go into one shared queue together with the inner they came from. A single drain
 * loop, guarded by the subscriber's own atomic counter, hands them to the downstream within its
 * requested amount. Each emitted item makes its inner ask for one more, and each ended inner makes
 * the upstream ask for one more item, so both the number of inners and the items asked ahead per
 * inner stay bounded.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import org.reactivestreams.Publisher;

/**
 * The subscribers of the operator that maps each item of a rail to a {@link Publisher} and merges
 * their items.
 */
public final class FlatMapInners {
    private FlatMapInners() {
    }

    /**
     * A subscriber that maps each item to a {@link Publisher}, subscribes to it (at most
     * {@code maxConcurrency} at a time, each asked for {@code prefetch} items ahead) and merges
     * their items into {@code downstream} as it requests them. It completes once the upstream and
     * every inner source ended; an error ends it at once, or, with {@code delayError}, once
     * everything else ended.
     */
    public static <T, R> Subscriber<T> create(Subscriber<? super R> downstream,
            ThrowingFunction2<? super T, ? extends Publisher<? extends R>> mapper,
            boolean delayError, int maxConcurrency, int prefetch) {
        return new MergeSubscriber<T, R>(downstream, mapper, delayError, maxConcurrency, prefetch);
    }

    /**
     * The inherited integer counts pending drain calls: only the caller that raises it from zero
     * runs the loop, and the others just mark more work.
     */
    static final class MergeSubscriber<T, R> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {
        private static final long serialVersionUID = 1L;

        final Subscriber<? super R> downstream;
        final ThrowingFunction2<? super T, ? extends Publisher<? extends R>> mapper;
        final boolean delayError;
        final int maxConcurrency;
        final int prefetch;

        final AtomicLong requested = new AtomicLong();
        /**
         * Starts at one for the upstream itself; each subscribed inner adds one, so zero means the
         * upstream and every inner have ended.
         */
        final AtomicInteger active = new AtomicInteger(1);
        final ErrorCollector errors = new ErrorCollector();
        final SpscLinkedArrayQueue<Item<R>> queue = new SpscLinkedArrayQueue<>(Flowable.bufferSize());
        /**
         * The live inners, guarded by the set's own monitor.
         */
        final Set<InnerSubscriber<R>> inners = new HashSet<>();

        Subscription upstream;
        volatile boolean cancelled;

        MergeSubscriber(Subscriber<? super R> downstream,
                ThrowingFunction2<? super T, ? extends Publisher<? extends R>> mapper,
                boolean delayError, int maxConcurrency, int prefetch) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.delayError = delayError;
            this.maxConcurrency = maxConcurrency;
            this.prefetch = prefetch;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;
                downstream.onSubscribe(this);
                // Asks for only as many upstream items as inners may run at once; with
                // maxConcurrency 4, four publishers are mapped, and each ended inner requests one
                // more.
                s.request(maxConcurrency == Integer.MAX_VALUE ? Long.MAX_VALUE : maxConcurrency);
            }
        }

        @Override
        public void onNext(T t) {
            Publisher<? extends R> p;
            try {
                p = Preconditions2.requireNonNull(mapper.apply(t), "The mapper returned a null Publisher");
            } catch (Throwable ex) {
                RxJavaPlugins.throwIfFatal(ex);
                upstream.cancel();
                onError(ex);
                return;
            }
            InnerSubscriber<R> inner = new InnerSubscriber<>(this, prefetch);
            // Checking cancelled and adding under the same lock as cancelInners means an inner is
            // either cancelled there or never subscribed.
            synchronized (inners) {
                if (cancelled) {
                    return;
                }
                inners.add(inner);
            }
            // Counted before subscribing, so an inner that completes inside subscribe cannot bring
            // active to zero while the upstream item is still being handled.
            active.getAndIncrement();
            p.subscribe(inner);
        }

        @Override
        public void onError(Throwable t) {
            // The upstream ending counts as one active party gone, as in onComplete.
            active.decrementAndGet();
            if (errors.tryAddThrowableOrReport(t)) {
                if (!delayError) {
                    cancelInners();
                }
                drain();
            }
        }

        @Override
        public void onComplete() {
            active.decrementAndGet();
            drain();
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.add(requested, n);
                drain();
            }
        }

        @Override
        public void cancel() {
            if (!cancelled) {
                cancelled = true;
                upstream.cancel();
                cancelInners();
                errors.tryTerminateAndReport();
                // If no drain is running, this thread clears the queue; otherwise the running
                // drain sees cancelled and clears it. The counter is never lowered here, so no
                // later drain starts.
                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        void cancelInners() {
            List<InnerSubscriber<R>> all;
            synchronized (inners) {
                // Copied and emptied under the lock, then cancelled outside it, so no inner's
                // cancel runs while the lock is held.
                all = new ArrayList<>(inners);
                inners.clear();
            }
            for (InnerSubscriber<R> inner : all) {
                inner.cancel();
            }
        }

        /**
         * True only when the inner was still in the set, so innerComplete does nothing for an
         * inner already removed by cancelInners.
         */
        boolean removeInner(InnerSubscriber<R> inner) {
            synchronized (inners) {
                return inners.remove(inner);
            }
        }

        void innerNext(InnerSubscriber<R> inner, R value) {
            // Keeping the source with the value lets drain ask that same inner for a replacement
            // once the value is emitted.
            queue.offer(new Item<>(inner, value));
            drain();
        }

        void innerError(InnerSubscriber<R> inner, Throwable e) {
            removeInner(inner);
            if (errors.tryAddThrowableOrReport(e)) {
                if (!delayError) {
                    upstream.cancel();
                    cancelInners();
                } else if (maxConcurrency != Integer.MAX_VALUE) {
                    // With delayError the failed inner frees a slot, so one more upstream item is
                    // asked for, as on completion.
                    upstream.request(1);
                }
                active.decrementAndGet();
                drain();
            }
        }

        void innerComplete(InnerSubscriber<R> inner) {
            if (removeInner(inner)) {
                active.decrementAndGet();
                if (maxConcurrency != Integer.MAX_VALUE) {
                    upstream.request(1);
                }
                drain();
            }
        }

        /**
         * Emits the waiting items as far as requested (asking their source for one more each), and
         * the end once nothing is left.
         */
        void drain() {
            if (getAndIncrement() != 0) {
                return;
            }
            int missed = 1;
            for (;;) {
                long r = requested.get();
                long e = 0L;
                for (;;) {
                    if (cancelled) {
                        queue.clear();
                        return;
                    }
                    if (!delayError && errors.get() != null) {
                        queue.clear();
                        errors.tryTerminateConsumer(downstream);
                        return;
                    }
                    // done is read before polling, so when it is true every inner has already
                    // queued its last item; polling happens only while fewer items than requested
                    // have been emitted.
                    boolean done = active.get() == 0;
                    Item<R> item = e != r ? queue.poll() : null;
                    if (done && item == null && queue.isEmpty()) {
                        errors.tryTerminateConsumer(downstream);
                        return;
                    }
                    if (item == null) {
                        break;
                    }
                    downstream.onNext(item.value);
                    // Each emitted item is replaced, so an inner with prefetch 8 keeps at most 8
                    // items asked for but not yet emitted.
                    item.source.requestOne();
                    e++;
                }
                if (e != 0L) {
                    // Lowers the request by what this pass emitted; with 10 requested and 3
                    // emitted, 7 remain.
                    BackpressureHelper.produced(requested, e);
                }
                // Subtracts the calls already served; a nonzero result means drain was called
                // meanwhile, so the loop runs again.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }
    }

    /** An item waiting to be emitted, and the inner source it came from. */
    static final class Item<R> {
        final InnerSubscriber<R> source;
        final R value;

        Item(InnerSubscriber<R> source, R value) {
            this.source = source;
            this.value = value;
        }
    }

    /** Subscribed to one inner source; keeps {@code prefetch} items asked for ahead. */
    static final class InnerSubscriber<R> extends AtomicReference<Subscription> implements FlowableSubscriber<R> {
        private static final long serialVersionUID = 1L;

        final MergeSubscriber<?, R> parent;
        final int prefetch;

        InnerSubscriber(MergeSubscriber<?, R> parent, int prefetch) {
            this.parent = parent;
            this.prefetch = prefetch;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Stores the subscription and asks for prefetch items, or for all of them
            // (Long.MAX_VALUE) when prefetch is Integer.MAX_VALUE.
            SubscriptionHelper.setOnce(this, s, prefetch == Integer.MAX_VALUE ? Long.MAX_VALUE : prefetch);
        }

        @Override
        public void onNext(R t) {
            parent.innerNext(this, t);
        }

        @Override
        public void onError(Throwable t) {
            // Marked ended before telling the parent, so a later requestOne sends no request to a
            // finished source.
            lazySet(SubscriptionHelper.CANCELLED);
            parent.innerError(this, t);
        }

        @Override
        public void onComplete() {
            lazySet(SubscriptionHelper.CANCELLED);
            parent.innerComplete(this);
        }

        /** One of its items went out: asks for one more, unless it asked for everything. */
        void requestOne() {
            if (prefetch != Integer.MAX_VALUE) {
                Subscription s = get();
                if (s != null && s != SubscriptionHelper.CANCELLED) {
                    s.request(1);
                }
            }
        }

        void cancel() {
            SubscriptionHelper.cancel(this);
        }
    }
}
