/*
 * Creates an ExecutorRequest from the configuration's executor and the int stored under
 * ListType.VALUE_KEY in the given value store.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class ObjectFactory2 implements RequestCall {

  @Override
  public @Nullable
  Object execute(
      @NonNull RequestConfig config,
      @NonNull KeyValueStore valueStore
  ) {
    return new ExecutorRequest(config.getExecutor(), ListType.VALUE_KEY.get(valueStore).intValue());
  }
}
