/*
 * Request call that ignores the context and returns the configuration's executor wrapped in a new
 * ExecutorHolder.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class NodeConverter implements RequestCall {
  @Nullable
  @Override
  public Object execute(@NonNull RequestConfig configuration, @NonNull KeyValueStore context) {
    return new ExecutorHolder(configuration.getExecutor());
  }
}
