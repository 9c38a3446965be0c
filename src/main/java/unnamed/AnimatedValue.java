package unnamed;

import androidx.annotation.Nullable;

/**
 * Holds a value that can be set directly and read back through the holder-based interpolate path.
 */
public class AnimatedValue<T>
{
	protected @Nullable T value;
	private final ValueHolder2<T> holder = new ValueHolder2<>();
	private @Nullable ValueListener<?, ?> listener;

	public AnimatedValue(@Nullable T value)
	{
		this.value = value;
	}

	public AnimatedValue()
	{
		this.value = null;
	}

	public final void setValue(@Nullable T value)
	{
		this.value = value;
		// The listener is called after assignment, so it sees the new value; with no listener only
		// the field changes.
		if (this.listener != null)
			this.listener.callback();
	}

	/**
	 * Get the current value of this animated value.
	 * This returns the last value set by {@link #setValue}; subclasses may derive a value from the given holder instead.
	 *
	 * @param value   the holder filled by {@link #interpolate}
	 * @return        the value to use
	 */
	public @Nullable T getValue(ValueHolder2<T> value) { return this.value; }

	@RestrictTo(RestrictTo.Scope.LIBRARY)
	public final void setListener(@Nullable ValueListener<?, ?> listener) { this.listener = listener; }

	@RestrictTo(RestrictTo.Scope.LIBRARY)
	public @Nullable final T interpolate(float startDelay, float endDelay, T startValue, T endValue, float startInter, float endInter, float percent)
	{
		// Every call passes through this one holder field; the base getValue ignores it and
		// returns the stored value.
		return this.getValue(this.holder.set(startDelay, endDelay, startValue, endValue, startInter, endInter, percent));
	}
}
