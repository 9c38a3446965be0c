/*
 * Queues items from upstream and hands them to one subscriber as it requests them. The error or
 * completion reaches the subscriber only after the queue is empty. Every signal method, and the
 * subscription's request and cancel, goes through drain. Drain uses the wip counter so that only
 * one thread emits at a time. Items that arrive before anyone subscribes stay queued.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * A processor for one subscriber: it keeps what it receives until that subscriber requests it.
 */
public final class UnicastProcessor2<T> extends FlowableProcessor2<T> {
    final SpscLinkedArrayQueue<T> queue;
    /**
     * Null until subscribeActual sets it, and null again after the end signal or a cancel; drain
     * emits nothing while it is null.
     */
    final AtomicReference<Subscriber<? super T>> downstream = new AtomicReference<>();
    /**
     * The first subscribeActual flips this flag; every later one fails.
     */
    final AtomicBoolean once = new AtomicBoolean();
    /**
     * Non-zero while a drain loop runs; each extra drain call adds one, so the running loop goes
     * round again.
     */
    final AtomicInteger wip = new AtomicInteger();
    /**
     * Demand not yet met; once it reaches Long.MAX_VALUE it is never decremented.
     */
    final AtomicLong requested = new AtomicLong();

    volatile boolean done;
    /**
     * A plain field, written before the volatile done, so a drain that sees done also sees the
     * error.
     */
    Throwable error;
    volatile boolean cancelled;

    UnicastProcessor2(int capacityHint) {
        this.queue = new SpscLinkedArrayQueue<>(capacityHint);
    }

    /**
     * A processor that keeps what it receives (room for {@code capacityHint} first) until its one
     * subscriber takes it.
     */
    public static <T> UnicastProcessor2<T> create(int capacityHint) {
        return new UnicastProcessor2<>(capacityHint);
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (done || cancelled) {
            s.cancel();
        } else {
            // Takes everything upstream sends; the queue and requested hold it back from the
            // subscriber.
            s.request(Long.MAX_VALUE);
        }
    }

    @Override
    public void onNext(T t) {
        if (done || cancelled) {
            return;
        }
        if (t == null) {
            // A null item is turned into an error instead of being queued.
            onError(new NullPointerException("onNext called with a null value."));
            return;
        }
        queue.offer(t);
        drain();
    }

    @Override
    public void onError(Throwable t) {
        if (done || cancelled) {
            // A signal after the end cannot reach the subscriber, so it goes to the global
            // handler.
            RxJavaPlugins.onError(t);
            return;
        }
        error = t != null ? t : new NullPointerException("onError called with a null Throwable.");
        done = true;
        drain();
    }

    @Override
    public void onComplete() {
        if (done || cancelled) {
            return;
        }
        done = true;
        drain();
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        if (!once.compareAndSet(false, true)) {
            EmptySubscription.error(new IllegalStateException("Only one subscriber may subscribe to this processor"), s);
            return;
        }
        s.onSubscribe(new Subscription() {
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
                    // Clears only when no drain is running; otherwise the running drain sees
                    // cancelled and clears the queue itself.
                    if (wip.getAndIncrement() == 0) {
                        queue.clear();
                        downstream.lazySet(null);
                    }
                }
            }
        });
        // Set after onSubscribe, so a request made inside onSubscribe only adds demand; the drain
        // below delivers it.
        downstream.set(s);
        if (cancelled) {
            downstream.lazySet(null);
        } else {
            drain();
        }
    }

    /**
     * Emits what is kept as far as the subscriber requested, then the end once everything is out.
     */
    void drain() {
        if (wip.getAndIncrement() != 0) {
            return;
        }
        int missed = 1;
        for (;;) {
            Subscriber<? super T> a = downstream.get();
            if (a != null) {
                long r = requested.get();
                long e = 0L;
                while (e != r) {
                    if (cancelled) {
                        queue.clear();
                        downstream.lazySet(null);
                        return;
                    }
                    // Done is read before polling; items are queued before done is set, so done
                    // plus an empty poll means nothing is left.
                    boolean d = done;
                    T t = queue.poll();
                    if (d && t == null) {
                        end(a);
                        return;
                    }
                    if (t == null) {
                        break;
                    }
                    a.onNext(t);
                    e++;
                }
                // The end needs no demand. With r=2, two items queued and then completion, both
                // items go out, e equals r, the queue is empty and onComplete follows.
                if (e == r) {
                    if (cancelled) {
                        queue.clear();
                        downstream.lazySet(null);
                        return;
                    }
                    if (done && queue.isEmpty()) {
                        end(a);
                        return;
                    }
                }
                // With r=5 and three items emitted, requested drops to 2.
                if (e != 0L && r != Long.MAX_VALUE) {
                    requested.addAndGet(-e);
                }
            }
            // If other drain calls came in meanwhile, the result is non-zero and the loop runs
            // again.
            missed = wip.addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    private void end(Subscriber<? super T> a) {
        downstream.lazySet(null);
        Throwable ex = error;
        if (ex != null) {
            a.onError(ex);
        } else {
            a.onComplete();
        }
    }

    @Override
    public FlowableProcessor2<T> toSerialized() {
        return new SerializedProcessor<>(this);
    }

    /**
     * Hands on to a processor, letting one thread at a time call its onNext, onError and
     * onComplete.
     */
    static final class SerializedProcessor<T> extends FlowableProcessor2<T> {
        final FlowableProcessor<T> actual;
        final SerializedSubscriber<T> serializer;

        SerializedProcessor(FlowableProcessor<T> actual) {
            this.actual = actual;
            this.serializer = new SerializedSubscriber<>(actual);
        }

        @Override
        protected void subscribeActual(Subscriber<? super T> s) {
            // Subscribers attach straight to the wrapped processor; only incoming signals pass
            // through the serializer.
            actual.subscribe(s);
        }

        @Override
        public void onSubscribe(Subscription s) {
            serializer.onSubscribe(s);
        }

        @Override
        public void onNext(T t) {
            serializer.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            serializer.onError(t);
        }

        @Override
        public void onComplete() {
            serializer.onComplete();
        }

        @Override
        public FlowableProcessor2<T> toSerialized() {
            return this;
        }
    }
}
