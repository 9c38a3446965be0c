/*
 * Emits a running reduction: each item is combined with the accumulated value through the reducer,
 * and the result replaces it before emit is called.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;

public final class ReduceOperator<T> extends SourceFlowable<T, T> {
	final Reducer<T, T, T> reducer;

	public ReduceOperator(@Beta Flowable<T> source, @Beta Reducer<T, T, T> reducer) {
		super(source);
		this.reducer = reducer;
	}

	@Override
	protected void subscribeActual(@Beta Subscriber<? super T> s) {
		source.subscribe(new ReduceSubscriber<>(s, reducer));
	}

	static final class ReduceSubscriber<T> extends BasicSubscriber2<T, T> {
		private static final long serialVersionUID = 821363947659780367L;
		final Reducer<T, T, T> reducer;

		ReduceSubscriber(@Beta Subscriber<? super T> downstream, @Beta Reducer<T, T, T> reducer) {
			super(downstream);
			this.reducer = reducer;
		}

		@Override
		public void onNext(T item) {
			// Taking the stored value with getAndSet(null) lets the first item simply become the
			// accumulator; with a summing reducer and items 1, 2, 3 the stored value becomes 1, 3,
			// then 6.
			T t = value.get();
			if (t != null) {
				t = value.getAndSet(null);
			}
			if (t == null) {
				value.lazySet(item);
			} else {
				// A thrown exception or null result is reported, cancels upstream and ends the
				// stream with onError.
				try {
					value.lazySet(Objects
							.requireNonNull(reducer.apply(t, item), "The reducer returned a null value"));
				} catch (Throwable e) {
					ErrorPlugins.report(e);
					upstream.cancel();
					onError(e);
					return;
				}
			}
			emit();
		}
	}
}
