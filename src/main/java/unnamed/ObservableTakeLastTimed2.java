/*
 * Delays each upstream item until it is at least time old. onNext stamps the item with the
 * scheduler's clock and queues the stamp and the item together. onNext, onComplete and onError
 * each call drain, which emits items from the head once their stamp is no newer than now minus
 * time. Because emission happens only inside drain, an aged item waits for the next signal. On
 * termination, items still inside the window are not emitted. The AtomicInteger base serializes
 * drain and lets dispose clear the queue when no drain is running.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ObservableTakeLastTimed2<T> extends AbstractSingleOperator<T, T> {
    /**
     * The age an item must reach before it is emitted, measured in unit.
     */
    final long time;
    final TimeUnit unit;
    final Scheduler2 scheduler;
    /**
     * Used only as the TimedQueue constructor argument.
     */
    final int bufferSize;
    /**
     * When false, an error is delivered at once and the queue is discarded. When true, the error
     * waits until no aged item is left at the head.
     */
    final boolean delayError;

    public ObservableTakeLastTimed2(SingleSource2<T> source, long time, TimeUnit unit, Scheduler2 scheduler, int bufferSize, boolean delayError) {
        super(source);
        this.time = time;
        this.unit = unit;
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(Observer2<? super T> t) {
        source.subscribe(new TakeLastTimedSubscriber<>(t, this.time, this.unit, this.scheduler, this.bufferSize, this.delayError));
    }

    /**
     * Its AtomicInteger value counts pending drain requests, and only the caller that raises it
     * from zero runs the drain loop.
     */
    static final class TakeLastTimedSubscriber<T> extends AtomicInteger implements Observer2<T>, Disposable2 {
        private static final long serialVersionUID = -5677354903406201275L;
        final Observer2<? super T> downstream;
        final long time;
        final TimeUnit unit;
        final Scheduler2 scheduler;
        final TimedQueue<Object> queue;
        final boolean delayError;
        Disposable2 upstream;
        volatile boolean cancelled;
        volatile boolean done;
        /**
         * Set before done is written, so a drain that reads done as true also sees the error.
         */
        Throwable error;

        TakeLastTimedSubscriber(Observer2<? super T> actual, long time, TimeUnit unit, Scheduler2 scheduler, int bufferSize, boolean delayError) {
            this.downstream = actual;
            this.time = time;
            this.unit = unit;
            this.scheduler = scheduler;
            this.queue = new TimedQueue<>(bufferSize);
            this.delayError = delayError;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            if (DisposableHelper2.validate(this.upstream, d)) {
                this.upstream = d;
                // Downstream receives this object as its Disposable2 only after validate accepts
                // d.
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return this.cancelled;
        }

        @Override
        public void dispose() {
            if (!this.cancelled) {
                this.cancelled = true;
                this.upstream.dispose();

                // If no drain is running, the queue is cleared here. Otherwise the increment makes
                // the running drain loop again and clear the queue at its cancelled check.
                if (getAndIncrement() == 0) {
                    this.queue.clear();
                }
            }
        }

        @Override
        public void onComplete() {
            this.done = true;
            drain();
        }

        @Override
        public void onError(Throwable e) {
            this.error = e;
            this.done = true;
            drain();
        }

        @Override
        public void onNext(T t) {
            TimedQueue<Object> q = this.queue;
            long now = this.scheduler.now(this.unit);

            // The stamp and the item go in as a pair, and drain relies on this order when it polls
            // twice.
            q.offer(Long.valueOf(now), t);

            drain();
        }

        void drain() {
            if (getAndIncrement() != 0) {
                return;
            }

            Observer2<? super T> a = this.downstream;
            TimedQueue<Object> q = this.queue;
            boolean delayError = this.delayError;
            TimeUnit unit = this.unit;
            Scheduler2 scheduler = this.scheduler;
            long time = this.time;

            // missed counts the requests this pass has covered. addAndGet(-missed) returns zero
            // only when no new request arrived meanwhile; otherwise the loop runs again.
            int missed = 1;

            for (;;) {
                if (this.cancelled) {
                    this.queue.clear();
                    return;
                }

                boolean d = this.done;
                Long ts = (Long) q.peek();
                boolean empty = ts == null;
                long now = scheduler.now(unit);

                // entries newer than the time window are held back
                if (!empty) {
                    // With time 5 and now 12, an item stamped 10 is held, since 10 > 7. At now 16
                    // it is emitted, since 10 > 11 is false.
                    empty = ts.longValue() > now - time;
                }

                if (d) {
                    // With delayError, termination waits until the head is empty or too new, so
                    // aged items are delivered first.
                    if (delayError) {
                        if (empty) {
                            Throwable e = this.error;
                            if (e != null) {
                                a.onError(e);
                            } else {
                                a.onComplete();
                            }
                            return;
                        }
                    } else {
                        Throwable e = this.error;
                        if (e != null) {
                            q.clear();
                            a.onError(e);
                            return;
                        }
                        if (empty) {
                            a.onComplete();
                            return;
                        }
                    }
                }

                if (empty) {
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    // the queue holds a timestamp followed by its value
                    q.poll();
                    Object o = q.poll();

                    a.onNext((T) o);
                }
            }
        }
    }
}
