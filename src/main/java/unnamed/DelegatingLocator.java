/*
 * Adapts a ServiceInfo to the ModelInfo interface by forwarding every call to it; handle passes on
 * only the context's value field, so the delegate never sees the Context itself.
 */
package unnamed;

public final class DelegatingLocator implements ModelInfo {
  private final ServiceInfo delegate;

  private DelegatingLocator(final ServiceInfo delegate) {
    this.delegate = delegate;
  }

  public static ModelInfo wrap(final ServiceInfo delegate) {
    // A null delegate yields null rather than a wrapper, so callers must check the result.
    if (delegate == null)
      return null;
    return new DelegatingLocator(delegate);
  }

  @Override
  public void handle(final TypeLibrary library, final Context context) {
    delegate.handle(library, context.value);
  }

  @Override
  public boolean isSupported(final String key) {
    return delegate.isSupported(key);
  }

  @Override
  public String getBaseUri() {
    return delegate.getBaseUri();
  }

  @Override
  public String getProperty(final String key) {
    return delegate.getProperty(key);
  }

  @Override
  public boolean isEnabled(final String key) {
    return delegate.isEnabled(key);
  }
}
