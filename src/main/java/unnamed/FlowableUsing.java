/*
 * Ties a resource to one subscription's lifetime: each subscriber gets a fresh resource, a source
 * publisher built from it, and a release of that resource when the stream completes, fails or is
 * cancelled. Setup failures reach the subscriber through an empty subscription, and the resource
 * is released first if it was already obtained. The eager flag decides whether release happens
 * before or after the downstream is signalled.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class FlowableUsing<T, D> extends Flowable<T>
{
	final ResourceSupplier<? extends D> resourceSupplier;

	final Function<? super D, ? extends Publisher<? extends T>> sourceSupplier;

	final Consumer3<? super D> disposer;

	final boolean eager;

	public FlowableUsing(ResourceSupplier<? extends D> resourceSupplier, Function<? super D, ? extends Publisher<? extends T>> sourceSupplier,
	                     Consumer3<? super D> disposer, boolean eager)
	{
		this.resourceSupplier = resourceSupplier;
		this.sourceSupplier = sourceSupplier;
		this.disposer = disposer;
		this.eager = eager;
	}

	@Override
	public void subscribeActual(Subscriber<? super T> s)
	{
		D resource;

		try
		{
			// If obtaining the resource fails there is nothing to release, so the error goes
			// straight to the subscriber.
			resource = resourceSupplier.get();
		}
		catch (Throwable ex)
		{
			ErrorPlugins.throwIfFatal(ex);
			EmptySubscription.error(ex, s);
			return;
		}

		Publisher<? extends T> source;

		try
		{
			source = Objects.requireNonNull(sourceSupplier.apply(resource), "The sourceSupplier returned a null Publisher");
		}
		catch (Throwable ex)
		{
			ErrorPlugins.throwIfFatal(ex);
			try
			{
				// The resource exists but no source will use it, so it is released here; if
				// release also fails, both errors reach the subscriber as one CompositeException.
				disposer.accept(resource);
			}
			catch (Throwable exc)
			{
				ErrorPlugins.throwIfFatal(exc);
				EmptySubscription.error(new CompositeException(ex, exc), s);
				return;
			}
			EmptySubscription.error(ex, s);
			return;
		}

		source.subscribe(new FlowableUsing.UsingSubscriber<>(s, resource, disposer, eager));
	}

	/**
	 * The inherited boolean is the disposed flag; compareAndSet(false, true) lets only the first
	 * of cancel, onComplete or onError run the disposer.
	 */
	static final class UsingSubscriber<T, D> extends AtomicBoolean implements FlowableSubscriber2<T>, Subscription
	{
		private static final long serialVersionUID = 5904473792286235046L;

		final Subscriber<? super T> downstream;

		final D resource;

		final Consumer3<? super D> disposer;

		final boolean eager;

		Subscription upstream;

		UsingSubscriber(Subscriber<? super T> actual, D resource, Consumer3<? super D> disposer, boolean eager)
		{
			this.downstream = actual;
			this.resource = resource;
			this.disposer = disposer;
			this.eager = eager;
		}

		void disposeResource()
		{
			if (compareAndSet(false, true))
			{
				try
				{
					disposer.accept(resource);
				}
				catch (Throwable ex)
				{
					ErrorPlugins.throwIfFatal(ex);
					// A release failure here cannot be delivered downstream, so it goes to
					// RxPlugins.onError instead.
					RxPlugins.onError(ex);
				}
			}
		}

		@Override
		public void cancel()
		{
			// Eager mode releases the resource before cancelling upstream; otherwise upstream is
			// cancelled first and the resource released after.
			if (eager)
			{
				disposeResource();
				upstream.cancel();
				upstream = SubscriptionHelper.CANCELLED;
			}
			else
			{
				upstream.cancel();
				upstream = SubscriptionHelper.CANCELLED;
				disposeResource();
			}
		}

		@Override
		public void onComplete()
		{
			if (eager)
			{
				// Eager completion releases first, and a disposer failure turns the terminal
				// signal into onError so the subscriber sees it instead of onComplete.
				if (compareAndSet(false, true))
				{
					try
					{
						disposer.accept(resource);
					}
					catch (Throwable ex)
					{
						ErrorPlugins.throwIfFatal(ex);
						downstream.onError(ex);
						return;
					}
				}

				downstream.onComplete();
			}
			else
			{
				downstream.onComplete();

				disposeResource();
			}
		}

		@Override
		public void onError(Throwable t)
		{
			if (eager)
			{
				Throwable disposeError = null;
				if (compareAndSet(false, true))
				{
					try
					{
						disposer.accept(resource);
					}
					catch (Throwable ex)
					{
						ErrorPlugins.throwIfFatal(ex);
						disposeError = ex;
					}
				}

				// The stream error stays first in the composite, with the release error added
				// after it.
				if (disposeError != null)
					downstream.onError(new CompositeException(t, disposeError));
				else downstream.onError(t);
			}
			else
			{
				downstream.onError(t);
				disposeResource();
			}
		}

		@Override
		public void onNext(T t)
		{
			downstream.onNext(t);
		}

		@Override
		public void onSubscribe(Subscription s)
		{
			// Upstream is stored before calling downstream.onSubscribe, because the downstream may
			// call request or cancel from inside that call and both use upstream.
			if (SubscriptionHelper.validate(upstream, s))
			{
				upstream = s;

				downstream.onSubscribe(this);
			}
		}

		@Override
		public void request(long n)
		{
			upstream.request(n);
		}
	}
}
