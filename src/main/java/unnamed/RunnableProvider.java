package unnamed;

import androidx.annotation.NonNull;

/**
 * Implemented by objects that can be expressed as a {@link Runnable}.
 */
public interface RunnableProvider {
	/**
	 * @return Non-null {@link Runnable} for this object
	 */
	@NonNull
	Runnable toRunnable();
}
