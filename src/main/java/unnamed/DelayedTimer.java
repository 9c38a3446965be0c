/*
 * Emits the single value 0L to a SuccessObserver after the given delay on the given scheduler.
 * TimerSubscriber is both the downstream's disposable and the scheduled task, and it holds the
 * scheduler's handle so that disposing cancels the pending run.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Emit 0L after a specified delay.
 */
public final class DelayedTimer extends AbstractMaybe<Long> {
    final long delay;
    final TimeUnit unit;
    final Scheduler scheduler;

    public DelayedTimer(long delay, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(SuccessObserver<? super Long> observer) {
        TimerSubscriber ts = new TimerSubscriber(observer);
        // onSubscribe comes before scheduling, so the downstream holds a disposable even if the
        // task fires at once.
        observer.onSubscribe(ts);
        ts.replace(scheduler.scheduleDirect(ts, delay, unit));
    }

    static final class TimerSubscriber extends AtomicReference<Disposable> implements Disposable, Runnable {

        private static final long serialVersionUID = 2875964065294031672L;

        final SuccessObserver<? super Long> downstream;

        TimerSubscriber(SuccessObserver<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public void run() {
            downstream.onSuccess(0L);
        }

        /**
         * Stores the scheduled task's handle in this reference.
         */
        void replace(Disposable d) {
            DisposableHelper.replace(this, d);
        }
    }
}
