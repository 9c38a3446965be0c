/*
 * Emits 0, 1, 2 and so on to an observer on a scheduler, first after initialDelay and then every
 * period in unit. subscribeActual hands the observer its IntervalObserver before anything is
 * scheduled, then stores the scheduled handle in that object. IntervalObserver extends
 * AtomicReference to hold that handle, and run stops emitting once the reference holds DISPOSED.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class IntervalObservable extends Observable2<Long> {
    final long initialDelay;
    final long period;
    final TimeUnit unit;
    final Scheduler2 scheduler;

    public IntervalObservable(long initialDelay, long period, TimeUnit unit, Scheduler2 scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super Long> observer) {
        IntervalObserver os = new IntervalObserver(observer);
        observer.onSubscribe(os);

        Scheduler2 sch = scheduler;

        // A DirectScheduler gets a dedicated worker, and the worker is kept as the resource. Other
        // schedulers schedule directly, and the returned Disposable2 is kept.
        if (sch instanceof DirectScheduler) {
            Scheduler2.Worker worker = sch.createWorker();
            os.setResource(worker);
            worker.schedulePeriodically(os, initialDelay, period, unit);
        } else {
            Disposable2 d = sch.schedulePeriodicallyDirect(os, initialDelay, period, unit);
            os.setResource(d);
        }
    }

    static final class IntervalObserver
            extends AtomicReference<Disposable2>
            implements Disposable2, Runnable {
        private static final long serialVersionUID = 346773832286157679L;

        final Observer<? super Long> downstream;

        /**
         * Next value to emit. It is incremented after each onNext, so the first tick sends 0 and
         * the third sends 2.
         */
        long count;

        IntervalObserver(Observer<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableHelper2.DISPOSED;
        }

        @Override
        public void dispose() {
            DisposableHelper2.dispose(this);
        }

        @Override
        public void run() {
            // A tick that fires after dispose emits nothing.
            if (get() != DisposableHelper2.DISPOSED) {
                downstream.onNext(count++);
            }
        }

        public void setResource(Disposable2 d) {
            DisposableHelper2.replace(this, d);
        }
    }
}
