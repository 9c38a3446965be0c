/*
 * Delays each value and the completion by a fixed time on a scheduler worker, and delays errors
 * too if delayError is set. subscribeActual creates one worker for each subscription and wraps the
 * downstream. DelaySubscriber then turns each upstream signal into a Runnable scheduled on that
 * worker. Requests and cancellation go straight through to upstream. The worker is disposed after
 * a terminal signal has been delivered, or on cancel.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Delays the emission of values by a fixed amount.
 *
 * @param <T> the value type
 */
public final class FlowableDelay<T> extends AbstractFlowable<T, T> {

	final long delay;

	final TimeUnit unit;

	final Scheduler2 scheduler;

	final boolean delayError;

	public FlowableDelay(final Flowable<T> source, final long delay, final TimeUnit unit, final Scheduler2 scheduler, final boolean delayError)
	{
		super(source);
		this.delay = delay;
		this.unit = unit;
		this.scheduler = scheduler;
		this.delayError = delayError;
	}

	@Override
	protected void subscribeActual(final Subscriber<? super T> subscriber) {
		// Without delayError, the downstream is wrapped in SerializedSubscriber2, because an error
		// scheduled at zero delay can run on the worker alongside a value task that is still
		// pending.
		final Subscriber<? super T> serialSubscriber = ((this.delayError ? subscriber : new SerializedSubscriber2<>(subscriber)));

		// Each subscriber gets its own worker, so disposing it in cancel or after a terminal task
		// affects only this subscription's pending tasks.
		final Scheduler2.Worker w = this.scheduler.createWorker();
		source.subscribe(new DelaySubscriber<>(serialSubscriber, this.delay, this.unit, w, this.delayError));
	}

	static final class DelaySubscriber<T> implements FlowableSubscriber2<T>, Subscription {

		final Subscriber<? super T> downstream;

		final long delay;

		final TimeUnit unit;

		final Scheduler2.Worker worker;

		final boolean delayError;

		Subscription upstream;

		DelaySubscriber(final Subscriber<? super T> actual, final long delay, final TimeUnit unit, final Scheduler2.Worker w, final boolean delayError)
		{
			this.downstream = actual;
			this.delay = delay;
			this.unit = unit;
			this.worker = w;
			this.delayError = delayError;
		}

		@Override
		public void cancel()
		{
			// Upstream is cancelled first so no new signals arrive, then the worker is disposed to
			// drop the tasks already scheduled.
			this.upstream.cancel();
			this.worker.dispose();
		}

		@Override
		public void onComplete()
		{
			this.worker.schedule(new OnCompleteTask(), this.delay, this.unit);
		}

		@Override
		public void onError(final Throwable throwable)
		{
			// With delayError false the error is scheduled with delay 0, so it can reach
			// downstream before values that were scheduled earlier with the full delay, e.g. a
			// value due after 100 ms.
			this.worker.schedule(new OnErrorTask(throwable), (this.delayError ? this.delay : 0), this.unit);
		}

		@Override
		public void onNext(final T value)
		{
			this.worker.schedule(new OnNextTask(value), this.delay, this.unit);
		}

		@Override
		public void onSubscribe(final Subscription s)
		{
			if (SubscriptionHelper.validate(this.upstream, s))
			{
				this.upstream = s;

				// Passing this, not s, makes downstream request and cancel calls go through this
				// class, so cancel can also dispose the worker.
				this.downstream.onSubscribe(this);
			}
		}

		@Override
		public void request(final long n)
		{
			this.upstream.request(n);
		}

		final class OnCompleteTask implements Runnable
		{
			@Override
			public void run()
			{
				try
				{
					DelaySubscriber.this.downstream.onComplete();
				}
				finally
				{
					// The finally block disposes the worker even if onComplete throws, so no
					// further tasks run after the terminal signal.
					DelaySubscriber.this.worker.dispose();
				}
			}
		}

		final class OnErrorTask implements Runnable
		{
			private final Throwable error;

			OnErrorTask(final Throwable throwable)
			{
				this.error = throwable;
			}

			@Override
			public void run()
			{
				try
				{
					DelaySubscriber.this.downstream.onError(this.error);
				}
				finally
				{
					DelaySubscriber.this.worker.dispose();
				}
			}
		}

		final class OnNextTask implements Runnable
		{
			private final T value;

			OnNextTask(final T value)
			{
				this.value = value;
			}

			@Override
			public void run()
			{
				// Unlike the terminal tasks, a value task leaves the worker alive for later
				// signals.
				DelaySubscriber.this.downstream.onNext(this.value);
			}
		}
	}

}
