/*
 * Operator that passes items and completion straight through but turns an upstream error into a
 * fallback value made by mapper. Subscribing wraps the downstream subscriber in
 * ErrorFallbackSubscriber and hands that wrapper to 〇〇0.〇OO〇O〇.
 */
package unnamed;

import org.reactivestreams.Subscriber;

public final class OnErrorReturnOperator<T> extends O0O8O<T, T> {

	final u30078OO000oO<? super Throwable, ? extends T> mapper;

	public OnErrorReturnOperator(O8oOu300788O<T> source, u30078OO000oO<? super Throwable, ? extends T> mapper) {
		super(source);
		this.mapper = mapper;
	}

	@Override
	protected void o8oo80〇80(Subscriber<? super T> s) {
		〇〇0.〇OO〇O〇(new ErrorFallbackSubscriber<T>(s, mapper));
	}

	// Replaces an upstream error with the value produced by mapper, then completes
	static final class ErrorFallbackSubscriber<T> extends t60<T, T> {

		private static final long serialVersionUID = -3740826063558713822L;

		final u30078OO000oO<? super Throwable, ? extends T> mapper;

		ErrorFallbackSubscriber(Subscriber<? super T> actual, u30078OO000oO<? super Throwable, ? extends T> mapper) {
			super(actual);
			this.mapper = mapper;
		}

		@Override
		public void onNext(T t) {
      OOoO++;
			oOO08O〇8.onNext(t);
		}

		@Override
		public void onError(Throwable t) {
			T v;
			try {
				// If the mapper or the check throws, the original error and the new one are sent
				// on together in u30070u3007oO0o0O, and no fallback value is emitted.
				v = u3007o8Ou30070ou3007O.〇O88〇〇〇(mapper.apply(t), "The valueSupplier returned a null value");
			} catch (Throwable e) {
				oou3007u3007o8.〇0〇oO08(e);
				oOO08O〇8.onError(new u30070u3007oO0o0O(t, e));
				return;
			}
			Oo0(v);
		}

		@Override
		public void onComplete() {
			oOO08O〇8.onComplete();
		}

	}
}
