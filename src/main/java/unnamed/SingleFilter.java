/*
 * Wraps a single-value source for a downstream observer that can receive success, completion or
 * error. FilterObserver sits between the two and passes errors straight through. On success it
 * tests the value once, then either passes the value on or completes with no value.
 */
package unnamed;

/**
 * Filters the item emitted by this Single with a predicate and emits it if the predicate
 * returns true or completes otherwise.
 * @param <T> the value type
 */
public final class SingleFilter<T> extends MaybeBase<T> {

	final Predicate<? super T> predicate;
	final SingleSource3<T> source;

	public SingleFilter(SingleSource3<T> source, Predicate<? super T> predicate) {
		this.source = source;
		this.predicate = predicate;
	}

	@Override
	protected void subscribeActual(DownstreamObserver<? super T> observer) {
		source.subscribe(new FilterObserver<>(observer, predicate));
	}

	static final class FilterObserver<T> implements SingleObserver<T>, Disposable2 {

		final DownstreamObserver<? super T> downstream;

		final Predicate<? super T> predicate;

		Disposable2 upstream;

		FilterObserver(DownstreamObserver<? super T> actual, Predicate<? super T> predicate) {
			this.downstream = actual;
			this.predicate = predicate;
		}

		@Override
		public void onSubscribe(Disposable2 d) {
			// Only when validate accepts d is it kept and this wrapper handed downstream as the
			// disposable.
			if (DisposableHelper2.validate(upstream, d)) {
				upstream = d;

				downstream.onSubscribe(this);
			}
		}

		@Override
		public boolean isDisposed() {
			return upstream.isDisposed();
		}

		@Override
		public void dispose() {
			Disposable2 a = upstream;
			upstream = DisposableHelper2.DISPOSED;
			a.dispose();
		}

		@Override
		public void onError(Throwable e) {
			downstream.onError(e);
		}

		@Override
		public void onSuccess(T value) {
			boolean b;
			try {
				b = predicate.test(value);
			} catch (Throwable ex) {
				// A throwing predicate becomes an onError for downstream after throwIfFatal has
				// had its chance to rethrow it, and the return stops success or completion from
				// also being sent.
				ErrorPlugins.throwIfFatal(ex);
				downstream.onError(ex);
				return;
			}

			if (b) {
				downstream.onSuccess(value);
			} else {
				downstream.onComplete();
			}
		}

	}
}
