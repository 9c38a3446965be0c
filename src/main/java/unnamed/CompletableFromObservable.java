package unnamed;

/**
 * Wraps an Observable and ignores its values followed by a completion or error event.
 *
 * @param <T> the value type of the upstream Observable
 */
public final class CompletableFromObservable<T> extends Completable {

	final ObservableSource<T> source;

	public CompletableFromObservable(final ObservableSource<T> observable)
	{
		this.source = observable;
	}

	@Override
	protected void subscribeActual(final CompletableObserver observer) {
		this.source.subscribe(new CompletableFromObservableObserver<>(observer));
	}

	static final class CompletableFromObservableObserver<T> implements Observer<T>
	{

		final CompletableObserver downstream;

		CompletableFromObservableObserver(final CompletableObserver downstream)
		{
			this.downstream = downstream;
		}

		@Override
		public void onSubscribe(final Disposable2 d)
		{
			// The upstream disposable is passed through unchanged, so disposing the Completable
			// disposes the Observable subscription directly.
			this.downstream.onSubscribe(d);
		}

		/**
		 * Values are dropped, and only the terminal event reaches downstream.
		 */
		@Override
		public void onNext(final T value)
		{
			// nothing
		}

		@Override
		public void onError(final Throwable e)
		{
			this.downstream.onError(e);
		}

		@Override
		public void onComplete()
		{
			this.downstream.onComplete();
		}
	}
}
