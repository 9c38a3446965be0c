/*
 * Emits, only after the source finishes, the latest items that fall both inside a time window and
 * inside a maximum count. Each onNext stores a scheduler timestamp and the item as a pair in one
 * queue, then trims pairs that are too old or too many. On termination the buffer is trimmed once
 * more, and drain replays what remains to downstream as far as its requests allow. The subscriber
 * requests everything from upstream, and its AtomicInteger work counter keeps drain and cancel
 * from running the loop at the same time.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class TakeLastTimedOperator<T> extends SourcedFlowable<T, T> {
    /**
     * A value of Long.MAX_VALUE turns off the count limit in trimBuffer.
     */
    final long count;
    final long time;
    final TimeUnit unit;
    final Scheduler scheduler;
    final int bufferSize;
    final boolean delayError;

    public TakeLastTimedOperator(
            Flowable2<T> source,
            long count, long time, TimeUnit unit, Scheduler scheduler, int bufferSize, boolean delayError) {
        super(source);
        this.count = count;
        this.time = time;
        this.unit = unit;
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
        this.delayError = delayError;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new TakeLastTimedSubscriber<T>(s, count, time, unit, scheduler, bufferSize, delayError));
    }

    static final class TakeLastTimedSubscriber<T> extends AtomicInteger
            implements FlowableSubscriber<T>, Subscription {

        private static final long serialVersionUID = -5677354903406201275L;
        final Subscriber<? super T> actual;
        final long count;
        final long time;
        final TimeUnit unit;
        final Scheduler scheduler;
        final SpscLinkedArrayQueue<Object> queue;
        final boolean delayError;

        /**
         * Outstanding downstream demand; request adds to it and drain subtracts what it emitted.
         */
        final AtomicLong requested;

        volatile boolean cancelled;

        volatile boolean done;
        /**
         * Written before the volatile done is set, so a drain that sees done also sees this error.
         */
        Throwable error;

        Subscription upstream;

        TakeLastTimedSubscriber(
                Subscriber<? super T> actual, long count, long time, TimeUnit unit, Scheduler scheduler,
                int bufferSize, boolean delayError) {
            this.requested = new AtomicLong();
            this.actual = actual;
            this.count = count;
            this.time = time;
            this.unit = unit;
            this.scheduler = scheduler;
            this.queue = new SpscLinkedArrayQueue<Object>(bufferSize);
            this.delayError = delayError;
        }

        /**
         * Returns true when drain must stop. Cancellation clears the queue. With delayError, the
         * error or completion is sent only once the queue is empty (d). Without delayError, an
         * error is sent at once and the buffered items are discarded, while completion still waits
         * for an empty queue.
         */
        boolean checkTerminated(boolean d,
                                Subscriber<? super T> a, boolean delayError) {
            if (cancelled) {
                queue.clear();
                return true;
            }
            if (delayError) {
                if (d) {
                    Throwable e = error;

                    if (e != null) {
                        a.onError(e);
                    } else {
                        a.onComplete();
                    }
                    return true;
                }

            } else {
                Throwable e = error;
                if (e != null) {
                    queue.clear();
                    a.onError(e);
                    return true;
                }
                if (d) {
                    a.onComplete();
                    return true;
                }
            }

            return false;
        }

        @Override
        public void cancel() {
            if (!cancelled) {
                cancelled = true;

                upstream.cancel();

                // The queue is cleared here only when no drain is running; otherwise the running
                // drain sees cancelled and clears it. The increment is never undone, so later
                // drain calls return at once.
                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        /**
         * Drops pairs from the head while the oldest timestamp is earlier than now minus time, or
         * while more than count pairs remain; size is halved because each pair takes two slots.
         * Example: with time 5, now 20, stamps 14, 16, 18 and count 2, 14 < 15 removes the first
         * pair, then 16 with two pairs left stops the loop.
         */
        void trimBuffer(long now, SpscLinkedArrayQueue<Object> buffer) {
            long limit = time;
            long c = count;

            boolean unbounded = c == Long.MAX_VALUE;

            while (!buffer.isEmpty()) {
                long ts = (Long)buffer.peek();

                if (ts < now - limit || (!unbounded && (buffer.size() >> 1) > c)) {
                    buffer.poll();
                    buffer.poll();
                } else {
                    break;
                }
            }
        }

        @Override
        public void onComplete() {
            SpscLinkedArrayQueue<Object> buffer = queue;
            // Trimming again at completion drops items that aged out while no newer ones arrived.
            trimBuffer(scheduler.now(unit), buffer);
            done = true;
            drain();
        }

        @Override
        public void onError(Throwable t) {
            if (delayError) {
                // Without delayError the buffer is not trimmed, because checkTerminated discards
                // it anyway once error is set.
                trimBuffer(scheduler.now(unit), queue);
            }
            error = t;
            done = true;
            drain();
        }

        @Override
        public void onNext(T t) {
            SpscLinkedArrayQueue<Object> buffer = queue;

            long now = scheduler.now(unit);

            // Stores the timestamp and then the item in two adjacent slots; trimBuffer and drain
            // both rely on this order.
            buffer.offer(now, t);

            trimBuffer(now, buffer);
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper2.validate(upstream, s)) {
                this.upstream = s;
                actual.onSubscribe(this);
                // Upstream is asked for everything, because every item must be seen before it is
                // known which ones are last.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper2.validate(n)) {
                BackpressureHelper.add(requested, n);
                drain();
            }
        }

        void drain() {
            // Only one thread drains at a time; other callers just raise the counter so the
            // running loop makes another pass.
            if (getAndIncrement() != 0) {
                return;
            }

            int missed = 1;

            final Subscriber<? super T> a = actual;
            final SpscLinkedArrayQueue<Object> q = queue;
            boolean delayError = this.delayError;

            do {

                // Nothing is emitted before the source terminates, so requests that arrive earlier
                // only accumulate.
                if (done) {

                    // This first check ends the drain without emitting when the run is cancelled,
                    // when an error is not delayed, or when the buffer is already empty.
                    if (checkTerminated(q.isEmpty(), a, delayError)) {
                        return;
                    }

                    long r = requested.get();

                    long e = 0L;

                    for (;;) {

                        boolean empty = q.peek() == null;

                        if (checkTerminated(empty, a, delayError)) {
                            return;
                        }

                        // Stops once the number emitted reaches the demand read at the start of
                        // the pass, then subtracts that number from requested.
                        if (r == e) {
                            if (e != 0L) {
                                BackpressureHelper.produced(requested, e);
                            }
                            break;
                        }

                        // entries are stored as timestamp/value pairs; skip the timestamp
                        q.poll();
                        @SuppressWarnings("unchecked")
                        T v = (T)q.poll();

                        a.onNext(v);

                        e++;
                    }
                }

                // Loops again if a request, cancel or termination arrived during this pass.
                missed = addAndGet(-missed);
            } while (missed != 0);
        }
    }
}
