package unnamed;

public class NodeConverter implements RequestCall {
  @Nullable3
  @Override
  public Object execute(@NonNull RequestConfig configuration, @NonNull KeyValueStore context) {
    // Each call wraps the configuration's executor in a new ExecutorHolder. context is not read.
    return new ExecutorHolder(configuration.getExecutor());
  }
}
