package unnamed;

public class ExecutorRequestCall
  implements RequestCall
{
  @Override
  @Nullable3
  public Object execute(@NonNull RequestConfig config, @NonNull KeyValueStore store)
  {
    // The store is ignored. Each call returns a new wrapper around the config's executor.
    return new ExecutorWrapper(config.getExecutor());
  }
}
