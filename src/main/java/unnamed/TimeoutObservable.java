/*
 * Forwards an item, then ignores later ones until a timer fires. Each forwarded onNext schedules a
 * reset on the worker after timeout, and items that arrive before the reset go to onDropped. Each
 * subscriber gets its own worker, which is disposed on completion, error or dispose.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutObservable<T> extends AbstractSingleOperator<T, T> {
    final long timeout;

    final TimeUnit unit;

    final Scheduler2 scheduler;

    final Consumer3<? super T> onDropped;

    public TimeoutObservable(SingleSource2<T> source, long timeout, TimeUnit unit, Scheduler2 s, Consumer3<? super T> onDropped) {
        super(source);
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = s;
        this.onDropped = onDropped;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new TimeoutObserver<T>(new ObserverWrapper<T>(observer),
                timeout, unit, scheduler.createWorker(), onDropped));
    }

    /**
     * The atomic reference holds the pending reset task, so a new schedule can dispose and replace
     * the old one.
     */
    static final class TimeoutObserver<T> extends AtomicReference<Disposable2> implements Observer<T>, Disposable2, Runnable {

        private static final long serialVersionUID = 786994795061867455L;
        final Observer<? super T> actual;
        final long timeout;
        final TimeUnit unit;
        final Scheduler2.Worker worker;
        Disposable2 upstream;

        /**
         * volatile because run clears it on the worker while onNext reads it.
         */
        volatile boolean done;
        final Consumer3<? super T> onDropped;


        TimeoutObserver(Observer<? super T> actual, long timeout, TimeUnit unit,
                        Scheduler2.Worker worker, Consumer3<? super T> onDropped) {
            this.actual = actual;
            this.timeout = timeout;
            this.unit = unit;
            this.worker = worker;
            this.onDropped = onDropped;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            if (DisposableHelper2.validate(this.upstream, d)) {
                this.upstream = d;
                actual.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            // Disposed state follows the worker, so after completion or error this reports
            // disposed too.
            return worker.isDisposed();
        }

        @Override
        public void dispose() {
            upstream.dispose();
            worker.dispose();
        }

        @Override
        public void onComplete() {
            actual.onComplete();
            worker.dispose();
        }

        @Override
        public void onError(Throwable e) {
            actual.onError(e);
            worker.dispose();
        }

        @Override
        public void onNext(T t) {
            if (!done) {
                done = true;
                actual.onNext(t);

                Disposable2 d = get();
                if (d != null) {
                    d.dispose();
                }

                // With timeout 1 s, an item at 0 is forwarded, one at 0.5 s is dropped, and one at
                // 1.2 s is forwarded.
                DisposableHelper2.replace(this, worker.schedule(this, timeout, unit));
            } else {
                // Without onDropped, items that arrive before the reset are discarded silently.
                if (onDropped != null) {
                    try {
                        onDropped.accept(t);
                    } catch (Throwable ex) {
                        // A failing onDropped ends the stream: the global handler gets the error,
                        // upstream is cancelled, downstream gets onError and the worker stops.
                        ErrorPlugins.onError(ex);
                        upstream.dispose();
                        actual.onError(ex);
                        worker.dispose();
                    }
                }
            }
        }

        /**
         * Runs on the worker after timeout and lets the next item through.
         */
        @Override
        public void run() {
            done = false;
        }
    }
}
