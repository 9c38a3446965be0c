/*
 * Subscriber that sends each signal to one of four callbacks and stores its upstream Subscription
 * in itself, as the AtomicReference value. The CANCELLED marker in that reference is the terminal
 * state. After completion, error or cancel, onNext is skipped and a further error goes to
 * RxJavaPlugins.onError. Exceptions thrown by callbacks are turned into an error signal, and
 * Exceptions.throwIfFatal rethrows fatal ones.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

public final class LambdaSubscriber<T>
extends AtomicReference<Subscription>
implements FlowableSubscriber<T>, Subscription, Disposable, Enableable {

	private static final long serialVersionUID = -7251123623727029452L;

	final Consumer2<? super T> onNextAction;

	final Consumer2<? super Throwable> onErrorAction;

	final Action onCompleteAction;

	final Consumer2<? super Subscription> onSubscribeAction;

	public LambdaSubscriber(Consumer2<? super T> onNextAction, Consumer2<? super Throwable> onErrorAction,
			Action onCompleteAction, Consumer2<? super Subscription> onSubscribeAction) {
		this.onNextAction = onNextAction;
		this.onErrorAction = onErrorAction;
		this.onCompleteAction = onCompleteAction;
		this.onSubscribeAction = onSubscribeAction;
	}

	@Override
	public boolean isDisposed() {
		return get() == SubscriptionHelper2.CANCELLED;
	}

	@Override
	public void cancel() {
		SubscriptionHelper2.cancel(this);
	}

	@Override
	public void dispose() {
		cancel();
	}

	@Override
	public void onComplete() {
		if (get() != SubscriptionHelper2.CANCELLED) {
			// Marks the terminal state before running the callback, so a signal sent from inside
			// the callback finds CANCELLED and is dropped.
			lazySet(SubscriptionHelper2.CANCELLED);
			try {
				onCompleteAction.run();
			} catch (Throwable e) {
				Exceptions.throwIfFatal(e);
				RxJavaPlugins.onError(e);
			}
		}
	}

	@Override
	public void onError(Throwable t) {
		if (get() != SubscriptionHelper2.CANCELLED) {
			lazySet(SubscriptionHelper2.CANCELLED);
			try {
				onErrorAction.accept(t);
			} catch (Throwable e) {
				Exceptions.throwIfFatal(e);
				RxJavaPlugins.onError(new CompositeException2(t, e));
			}
		} else {
			RxJavaPlugins.onError(t);
		}
	}

	@Override
	public void onNext(T t) {
		if (!isDisposed()) {
			try {
				onNextAction.accept(t);
			} catch (Throwable e) {
				Exceptions.throwIfFatal(e);
				get().cancel();
				onError(e);
			}
		}
	}

	@Override
	public void onSubscribe(Subscription s) {
		// The subscribe callback runs only when setOnce returns true; it receives this object, so
		// it can call request or cancel through it.
		if (SubscriptionHelper2.setOnce(this, s)) {
			try {
				onSubscribeAction.accept(this);
			} catch (Throwable e) {
				Exceptions.throwIfFatal(e);
				s.cancel();
				onError(e);
			}
		}
	}

	@Override
	public void request(long n) {
		get().request(n);
	}

	@Override
	public boolean isEnabled() {
		// Returns false when the error callback is the ON_ERROR_MISSING placeholder.
		return onErrorAction != EmptyAction.ON_ERROR_MISSING;
	}

}
