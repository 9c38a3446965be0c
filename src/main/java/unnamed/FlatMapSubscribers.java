/*
 * Merges single-value sources under backpressure: Inner subscribes to the upstream, maps each item
 * to a single-value source, and subscribes an InnerObserver to it, tracked in a composite. Each
 * success queues its value, counts its source as ended and asks the upstream for one more item. So
 * maxConcurrency bounds the sources running at once rather than the values waiting. A drain loop,
 * guarded by the subscriber's own atomic counter, emits queued values within the downstream's
 * request and ends the stream once active reaches zero and the queue is empty.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * The subscribers of the operator that maps each item of a flowable source to a single-value source
 * and merges their values.
 */
public final class FlatMapSubscribers {
    private FlatMapSubscribers() {
    }

    /**
     * The subscriber to the upstream: maps each item to a single-value source, subscribes to it
     * (at most {@code maxConcurrency} at a time), and emits their values as the downstream
     * requests them; it completes once the upstream and every inner source ended. An error ends
     * it at once, or, with {@code delayError}, once everything else ended.
     */
    public static final class Inner<T, R> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {
        private static final long serialVersionUID = 1L;

        final Subscriber<? super R> downstream;
        final Mapper<? super T, ? extends SingleSource3<? extends R>> mapper;
        final boolean delayError;
        final int maxConcurrency;

        final AtomicLong requested = new AtomicLong();
        final CompositeDisposable inners = new CompositeDisposable();
        /**
         * One for the upstream plus one per inner source not yet ended; zero means nothing can add
         * more values.
         */
        final AtomicInteger active = new AtomicInteger(1);
        final ErrorCollector errors = new ErrorCollector();
        final SpscLinkedArrayQueue<R> values = new SpscLinkedArrayQueue<>(Flowable.bufferSize());

        Subscription upstream;
        volatile boolean cancelled;

        public Inner(Subscriber<? super R> downstream, Mapper<? super T, ? extends SingleSource3<? extends R>> mapper,
                boolean delayError, int maxConcurrency) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.delayError = delayError;
            this.maxConcurrency = maxConcurrency;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;
                downstream.onSubscribe(this);
                // Asks for maxConcurrency items up front; with 3, at most three sources run until
                // one ends and another item is requested.
                s.request(maxConcurrency == Integer.MAX_VALUE ? Long.MAX_VALUE : maxConcurrency);
            }
        }

        @Override
        public void onNext(T t) {
            SingleSource3<? extends R> source;
            try {
                source = Preconditions2.requireNonNull(mapper.apply(t), "The mapper returned a null SingleSource");
            } catch (Throwable ex) {
                RxJavaPlugins.throwIfFatal(ex);
                upstream.cancel();
                onError(ex);
                return;
            }
            // Counted before the inner is added and subscribed, so a source that succeeds at once
            // cannot bring active to zero early.
            active.getAndIncrement();
            InnerObserver observer = new InnerObserver();
            // The source is subscribed only while not cancelled and only if the composite accepts
            // the observer.
            if (!cancelled && inners.add(observer)) {
                source.subscribe(observer);
            }
        }

        @Override
        public void onError(Throwable t) {
            // The upstream failing counts as the upstream ending.
            active.decrementAndGet();
            if (errors.tryAddThrowableOrReport(t)) {
                if (!delayError) {
                    // Without delayError every running source is disposed at once; drain then
                    // delivers the error.
                    inners.dispose();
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
            cancelled = true;
            upstream.cancel();
            inners.dispose();
            errors.tryTerminateAndReport();
            // If no drain is running, this thread clears the values; otherwise the running drain
            // sees cancelled and clears them. The counter stays raised, so no drain runs after
            // this.
            if (getAndIncrement() == 0) {
                values.clear();
            }
        }

        void innerSuccess(InnerObserver inner, R value) {
            inners.delete(inner);
            // Queued before active is lowered, so a drain that sees active at zero also sees this
            // value.
            values.offer(value);
            active.decrementAndGet();
            if (maxConcurrency != Integer.MAX_VALUE) {
                // The slot is freed when the value arrives, not when it is emitted, so values can
                // pile up in the queue while the downstream requests none.
                upstream.request(1);
            }
            drain();
        }

        void innerError(InnerObserver inner, Throwable e) {
            inners.delete(inner);
            if (errors.tryAddThrowableOrReport(e)) {
                if (!delayError) {
                    upstream.cancel();
                    inners.dispose();
                } else if (maxConcurrency != Integer.MAX_VALUE) {
                    // With delayError the failure only frees the slot, and the error waits in
                    // errors until everything ends.
                    upstream.request(1);
                }
                active.decrementAndGet();
                drain();
            }
        }

        /** Emits the waiting values as far as requested, and the end once nothing is left. */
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
                        values.clear();
                        return;
                    }
                    // Without delayError, a collected error drops the waiting values and ends the
                    // downstream at once.
                    if (!delayError && errors.get() != null) {
                        values.clear();
                        errors.tryTerminateConsumer(downstream);
                        return;
                    }
                    // done is read before polling, so done and empty together mean no source can
                    // add a value and none is left.
                    boolean done = active.get() == 0;
                    // Polls only while fewer values were emitted than requested; once e equals r,
                    // v stays null and the pass ends unless the stream is done.
                    R v = e != r ? values.poll() : null;
                    boolean empty = values.isEmpty() && v == null;
                    if (done && empty) {
                        errors.tryTerminateConsumer(downstream);
                        return;
                    }
                    if (v == null) {
                        break;
                    }
                    downstream.onNext(v);
                    e++;
                }
                if (e != 0L) {
                    BackpressureHelper.produced(requested, e);
                }
                // A nonzero result means drain was called during this pass, so the loop runs again
                // with the new request.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }

        /** Subscribed to one inner source. */
        final class InnerObserver extends AtomicReference<Disposable> implements SingleObserver2<R>, Disposable {
            private static final long serialVersionUID = 1L;

            @Override
            public void onSubscribe(Disposable d) {
                // Keeps the source's disposable so dispose can reach it.
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onSuccess(R value) {
                innerSuccess(this, value);
            }

            @Override
            public void onError(Throwable e) {
                innerError(this, e);
            }

            @Override
            public void dispose() {
                DisposableHelper.dispose(this);
            }

            @Override
            public boolean isDisposed() {
                return DisposableHelper.isDisposed(get());
            }
        }
    }
}
