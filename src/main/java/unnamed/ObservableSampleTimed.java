/*
 * Rate-limits an Observable. The first item goes out at once and starts a timer. Items that arrive
 * while the timer runs replace one another, and only the latest is kept. Each replaced item goes
 * to onDropped, if one is set. When the timer fires, the kept item is emitted and the timer
 * restarts. If nothing is kept, the next item will again go out at once. On completion a kept item
 * is emitted only when emitLast is true and is dropped otherwise. On error a kept item is always
 * dropped. All emissions run through one drain loop, guarded by the observer's atomic counter, so
 * the upstream, timer and dispose threads never call downstream at the same time.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableSampleTimed<T> extends AbstractObservable<T, T> {
    final long period;
    final TimeUnit unit;
    final Scheduler2 scheduler;
    /**
     * When true, an item still kept at completion is emitted before onComplete; when false, it
     * goes to onDropped.
     */
    final boolean emitLast;
    /**
     * May be null. In that case replaced items are discarded without notice.
     */
    final Consumer2<? super T> onDropped;

    public ObservableSampleTimed(Observable<T> source, long period, TimeUnit unit, Scheduler2 scheduler, boolean emitLast, Consumer2<? super T> onDropped) {
        super(source);
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
        this.emitLast = emitLast;
        this.onDropped = onDropped;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Each subscriber gets its own worker from the scheduler. The observer disposes that
        // worker on every terminal path and on dispose.
        source.subscribe(new SampleTimedObserver<>(observer, period, unit, scheduler.createWorker(), emitLast, onDropped));
    }

    /**
     * The inherited integer counts drain requests. Only the caller that raises it from zero runs
     * the loop, and the others just add to the count for that loop to pick up.
     */
    static final class SampleTimedObserver<T> extends AtomicInteger implements Observer<T>, Disposable2, Runnable {

        private static final long serialVersionUID = -8296689127439125014L;

        final Observer<? super T> downstream;
        final long period;
        final TimeUnit unit;
        final Scheduler2.Worker worker;

        final boolean emitLast;

        /**
         * Latest item not yet emitted; null means nothing is kept, so null items cannot be told
         * apart from no item.
         */
        final AtomicReference<T> value;

        Disposable2 upstream;

        volatile boolean done;
        /**
         * Plain field, written before the volatile done flag is set and read only after done is
         * read, which makes it visible to the drain thread.
         */
        Throwable error;

        volatile boolean cancelled;

        final Consumer2<? super T> onDropped;

        /**
         * Set by the worker thread in run, and cleared in drain once the end of the period has
         * been handled.
         */
        volatile boolean timerFired;

        /**
         * True while a timer period started by an emission is still running. It is read and
         * written only inside the drain loop.
         */
        boolean hasPending;

        SampleTimedObserver(Observer<? super T> downstream, long period, TimeUnit unit, Scheduler2.Worker worker, boolean emitLast, Consumer2<? super T> onDropped) {
            this.downstream = downstream;
            this.period = period;
            this.unit = unit;
            this.worker = worker;
            this.emitLast = emitLast;
            this.value = new AtomicReference<T>();
            this.onDropped = onDropped;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            // validate accepts only the first upstream, so a second onSubscribe is rejected and
            // the downstream is told only once.
            if (DisposableHelper2.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        /**
         * Empties the kept slot. With onDropped set, the item goes to it, and failures are
         * reported to the plugins because the downstream has already been cut off. Without
         * onDropped, the slot is simply set to null.
         */
        void clear() {
            if (onDropped != null) {
                T v = value.getAndSet(null);
                if (v != null) {
                    try {
                        onDropped.accept(v);
                    } catch (Throwable error) {
                        ErrorPlugins.reportError(error);
                        RxPlugins.onError(error);
                    }
                }
            } else {
                value.lazySet(null);
            }
        }

        @Override
        public void dispose() {
            cancelled = true;
            upstream.dispose();
            worker.dispose();

            // If no drain is running, this call clears the slot itself. Otherwise the running
            // drain sees cancelled and clears it on its next pass.
            if (getAndIncrement() == 0) {
                clear();
            }
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        @Override
        public void onError(Throwable t) {
            // error is set before done so that a drain which sees done also sees the error.
            error = t;
            done = true;
            drain();
        }

        @Override
        public void onNext(T item) {
            // Example with a period running after X was emitted: A arrives and is kept, then B
            // arrives, replaces A, and A goes to onDropped.
            T old = value.getAndSet(item);
            if (onDropped != null && old != null) {
                try {
                    onDropped.accept(old);
                } catch (Throwable error) {
                    ErrorPlugins.reportError(error);
                    upstream.dispose();
                    this.error = error;
                    this.done = true;
                }
            }

            drain();
        }

        @Override
        public void run() {
            // Timer callback, run by the worker once each period ends.
            timerFired = true;
            drain();
        }

        void drain() {
            // Another thread is already draining. The increment makes it loop again, so this
            // call's work is not lost.
            if (getAndIncrement() != 0) {
                return;
            }

            int missed = 1;
            final Observer<? super T> a = downstream;
            final AtomicReference<T> value = this.value;

            for (; ; ) {
                if (cancelled) {
                    clear();
                    return;
                }

                boolean isDone = done;
                Throwable e = error;
                // Error path: a kept item is dropped, never emitted, whatever emitLast says, and
                // only then is onError sent.
                if (isDone && e != null) {

                    if (onDropped != null) {
                        T v = value.getAndSet(null);
                        if (v != null) {
                            try {
                                onDropped.accept(v);
                            } catch (Throwable error1) {
                                ErrorPlugins.reportError(error1);
                                // If onDropped also fails, both throwables reach the downstream
                                // together as one CompositeException.
                                e = new CompositeException(e, error1);
                            }
                        }
                    } else {
                        value.lazySet(null);
                    }

                    a.onError(e);

                    worker.dispose();
                    return;
                }

                boolean e2 = value.get() == null;

                // Normal completion. A kept item is emitted when emitLast is true, and otherwise
                // handed to onDropped. A failure there turns completion into onError.
                if (isDone) {
                    if (!e2) {
                        T v = value.getAndSet(null);
                        if (emitLast) {
                            a.onNext(v);
                        } else {
                            if (onDropped != null) {
                                try {
                                    onDropped.accept(v);
                                } catch (Throwable error1) {
                                    ErrorPlugins.reportError(error1);
                                    a.onError(error1);
                                    worker.dispose();
                                    return;
                                }
                            }
                        }
                    }


                    a.onComplete();

                    worker.dispose();
                    return;
                }

                // Empty slot: if the period ended with nothing kept, the throttle is lifted, so an
                // item at t=250 after a period that ended at t=200 is emitted immediately.
                if (e2) {
                    // nothing arrived during the last period, so the next item may go out at once
                    if (timerFired) {
                        hasPending = false;
                        timerFired = false;
                    }
                } else if (!hasPending || timerFired) {
                    T v = value.getAndSet(null);
                    a.onNext(v);
                    timerFired = false;
                    hasPending = true;
                    worker.schedule(this, period, unit);
                    continue;
                }

                // Subtracts the requests handled in this pass. Any that arrived meanwhile leave a
                // non-zero count and force another pass.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }
    }
}
