/*
 * Completes its stage with the last element seen; on empty completion it uses the default if one
 * was given, otherwise it fails with NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class LastStageSubscriber<T> extends StageSubscriber<T> {
	final boolean hasDefault;
	final T defaultValue;

	public LastStageSubscriber(boolean hasDefault, T defaultValue) {
		this.hasDefault = hasDefault;
		this.defaultValue = defaultValue;
	}

	@Override
	public void onNext(T t) {
		this.value = t;
	}

	@Override
	public void onComplete() {
		// Completion after the stage has already finished is ignored.
		if (isDone()) {
			return;
		}
		T last = this.value;
		clear();
		if (last != null) {
			complete(last);
		} else if (this.hasDefault) {
			complete(this.defaultValue);
		} else {
			completeExceptionally(new NoSuchElementException());
		}
	}
}
