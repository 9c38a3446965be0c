/*
 * Answers a request by wrapping the config's executor in a new ExecutorWrapper, ignoring the
 * store.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class ExecutorRequestCall
  implements RequestCall
{
  @Override
  @Nullable
  public Object execute(@NonNull RequestConfig config, @NonNull KeyValueStore store)
  {
    return new ExecutorWrapper(config.getExecutor());
  }
}
