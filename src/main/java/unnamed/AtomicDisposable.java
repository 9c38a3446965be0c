/*
 * Holds a Subscription2 in an atomic reference so that disposal cancels it at most once; a null
 * reference means disposed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposable extends AtomicReference<Subscription2> implements Disposable {
	
	private static final long serialVersionUID = 5718521705281392066L;

	public AtomicDisposable(Subscription2 value) {
		super(value);
	}

	@Override
	public boolean isDisposed() {
		return get() == null;
	}

	@Override
	public void dispose() {
		Subscription2 s0 = get();
		if (s0 != null) {
			// getAndSet lets only one of several racing callers get the non-null value and cancel
			// it.
			s0 = getAndSet(null);
			if (s0 != null) {
				try {
					s0.cancel();
				} catch (Exception ex) {
					ErrorReporter.throwIfFatal(ex);
					RxJavaPlugins.onError(ex);
				}
			}
		}
	}
}
