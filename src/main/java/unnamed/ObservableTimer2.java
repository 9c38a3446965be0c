/*
 * A Completable that signals completion once, after the given delay, on the given scheduler. The
 * TimerObserver is handed to the subscriber before the task is scheduled, so the subscriber holds
 * a disposable from the start. The handle of the scheduled task is then stored in the observer's
 * own reference, and dispose acts on that reference through DisposableHelper.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableTimer2 extends AbstractCompletable {

	final long delay;

	final TimeUnit unit;

	final Scheduler scheduler;

	public ObservableTimer2(final long delay, final TimeUnit unit, final Scheduler scheduler) {
		this.delay = delay;
		this.unit = unit;
		this.scheduler = scheduler;
	}

	@Override
	protected void subscribeActual(final Subscriber2 subscriber) {
		final TimerObserver observer = new TimerObserver(subscriber);
		subscriber.onSubscribe(observer);
		// Scheduling happens after onSubscribe, so the subscriber already holds the disposable by
		// the time the timer can fire.
		observer.replace(this.scheduler.scheduleDirect(observer, this.delay, this.unit));
	}

	static final class TimerObserver extends AtomicReference<Disposable> implements Disposable, Runnable {

		private static final long serialVersionUID = 3167244060586201109L;

		final Subscriber2 downstream;

		TimerObserver(final Subscriber2 downstream) {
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
			// Runs when the scheduled delay has passed and only completes; no value is emitted.
			this.downstream.onComplete();
		}

		void replace(final Disposable d) {
			DisposableHelper.replace(this, d);
		}
	}

}
