/*
 * Narrows Callable so that call() declares no checked exception.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface ValueCallable<T> extends Callable<T> {
  @Override T call();
}
