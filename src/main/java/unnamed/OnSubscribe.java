package unnamed;

public abstract interface OnSubscribe
{
  /**
   * Declares checked exceptions, so callers must handle failures raised while subscribing the
   * observer.
   */
  public abstract void subscribe(@NotNullArg ObserverBase observer)
    throws Exception;
}
