/*
 * Acts as both an observer and a source that keeps only the last non-null value it receives and
 * hands it to subscribers when it completes. Subscribers live in an atomically swapped array.
 * onError and onComplete swap in the TERMINATED sentinel and signal every subscriber held at that
 * moment. Later subscribers get the stored error, value or plain completion straight away. Each
 * InnerObserver removes itself when disposed.
 */
package unnamed;

import androidx.annotation.Nullable;
import java.util.concurrent.atomic.AtomicReference;

public final class LastValueSubject<T> extends SubjectBase<T> {

	static final InnerObserver[] EMPTY = new InnerObserver[0];
	// Marks the subject as completed or failed; no further observers are added.
	static final InnerObserver[] TERMINATED = new InnerObserver[0];

	/**
	 * The array is replaced as a whole and never edited in place, so a compareAndSet on the
	 * reference detects any concurrent add or remove.
	 */
	final AtomicReference<InnerObserver<T>[]> subscribers =
			new AtomicReference<>(EMPTY);
	Throwable error;
	T value;

	LastValueSubject() {
	}

	@CheckReturn
	@Beta
	public static <T> LastValueSubject<T> create() {
		return new LastValueSubject<>();
	}

	@Override
	protected void subscribeActual(Observer<? super T> observer) {
		InnerObserver<T> io = new InnerObserver<>(observer, this);
		observer.onSubscribe(io);
		// Adding after onSubscribe means a disposal made inside onSubscribe is caught here and
		// undone by removing the entry.
		if (add(io)) {
			if (io.isDisposed()) {
				remove(io);
			}
		} else {
			// add returned false, so the subject has already ended: replay the error first, else
			// the kept value, else a bare completion.
			Throwable ex = error;
			if (ex != null) {
				observer.onError(ex);
			} else {
				T v = value;
				if (v != null) {
					io.complete(v);
				} else {
					io.onComplete();
				}
			}
		}
	}

	boolean add(InnerObserver<T> io) {
		// Retries until compareAndSet wins; for example, with two subscribers it builds a
		// three-slot copy holding the new one at index 2.
		for (; ; ) {
			InnerObserver<T>[] oos = subscribers.get();

			if (oos == TERMINATED) {
				return false;
			}

			int len = oos.length;
			@SuppressWarnings("unchecked")
			InnerObserver<T>[] newArray = new InnerObserver[len + 1];
			System.arraycopy(oos, 0, newArray, 0, len);
			newArray[len] = io;

			if (subscribers.compareAndSet(oos, newArray)) {
				return true;
			}
		}
	}

	void remove(InnerObserver<T> io) {
		for (; ; ) {
			InnerObserver<T>[] oos = subscribers.get();
			int len = oos.length;
			if (len == 0) {
				break;
			}

			int j = -1;

			for (int i = 0; i < len; i++) {
				if (oos[i] == io) {
					j = i;
					break;
				}
			}

			if (j < 0) {
				break;
			}

			InnerObserver<T>[] newArray;

			// Removing index 1 of [a, b, c] copies a, then c into slot 1, giving [a, c]; removing
			// the only entry falls back to the shared EMPTY array.
			if (len == 1) {
				newArray = EMPTY;
			} else {
				newArray = new InnerObserver[len - 1];
				System.arraycopy(oos, 0, newArray, 0, j);
				System.arraycopy(oos, j + 1, newArray, j, len - j - 1);
			}

			if (subscribers.compareAndSet(oos, newArray)) {
				break;
			}
		}
	}

	@Override
	public void onSubscribe(Disposable d) {
		if (subscribers.get() == TERMINATED) {
			d.dispose();
		}
	}

	@Override
	public void onNext(T t) {
		Preconditions.checkNotNull(t, "onNext called with a null value.");
		if (subscribers.get() == TERMINATED) {
			return;
		}
		// Each call overwrites the previous value, so only the last one reaches completion.
		value = t;
	}

	@Override
	public void onError(Throwable t) {
		Preconditions.checkNotNull(t, "onError called with a null Throwable.");
		if (subscribers.get() == TERMINATED) {
			RxPlugins.onError(t);
			return;
		}
		value = null;
		error = t;

		// getAndSet ends the subject and takes the current subscribers in one step, so each
		// subscriber present is signalled once.
		for (InnerObserver<T> inner : subscribers.getAndSet(TERMINATED)) {
			inner.onError(t);
		}
	}

	@Override
	public void onComplete() {
		if (subscribers.get() == TERMINATED) {
			return;
		}
		T v = value;
		InnerObserver<T>[] inners = subscribers.getAndSet(TERMINATED);
		if (v == null) {
			for (InnerObserver<T> inner : inners) {
				inner.onComplete();
			}
		} else {
			for (InnerObserver<T> inner : inners) {
				inner.complete(v);
			}
		}
	}

	@CheckReturn
	@Nullable
	public T getValue() {
		if (subscribers.get() == TERMINATED) {
			return value;
		}
		return null;
	}

	@CheckReturn
	public boolean hasValue() {
		return subscribers.get() == TERMINATED && value != null;
	}

	@Override
	@CheckReturn
	public Throwable getError() {
		if (subscribers.get() == TERMINATED) {
			return error;
		}
		return null;
	}

	@Override
	@CheckReturn
	public boolean hasObservers() {
		return subscribers.get().length != 0;
	}

	@Override
	@CheckReturn
	public boolean hasComplete() {
		return subscribers.get() == TERMINATED && error == null;
	}

	@Override
	@CheckReturn
	public boolean hasError() {
		return subscribers.get() == TERMINATED && error != null;
	}

	/**
	 * Subscription wrapper for a single observer.
	 *
	 * @param <T> the value type
	 */
	static final class InnerObserver<T> extends BaseInnerObserver<T> {

		private static final long serialVersionUID = 5629876084736248016L;

		final LastValueSubject<T> parent;

		InnerObserver(Observer<? super T> actual, LastValueSubject<T> parent) {
			super(actual);
			this.parent = parent;
		}

		@Override
		public void dispose() {
			if (super.tryDispose()) {
				parent.remove(this);
			}
		}

		void onComplete() {
			if (!isDisposed()) {
				downstream.onComplete();
			}
		}

		void onError(Throwable t) {
			if (isDisposed()) {
				RxPlugins.onError(t);
			} else {
				downstream.onError(t);
			}
		}
	}

}
