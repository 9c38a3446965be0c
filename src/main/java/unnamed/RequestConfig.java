/*
 * Immutable bundle of request components, assembled only through its Builder. Callers may set the
 * cache, store, policy, timer and handler, then call build with the executor and listener, which
 * are required arguments; build fills each component left unset with a default before copying all
 * fields into a new RequestConfig.
 */
package unnamed;

import androidx.annotation.NonNull;

public class RequestConfig {

  private final RequestExecutor executor;
  private final RequestTimer timer;
  private final TextResolver store;
  private final RequestCache cache;
  private final StringConverter policy;
  private final SizeResolverBase handler;
  private final RequestListener listener;

  public static @NonNull Builder builder() {
    return new Builder();
  }

  /**
   * The optional components are non-null here because build substitutes a default for each one
   * that was never set.
   */
  public @NonNull SizeResolverBase getHandler() {
    return handler;
  }

  public @NonNull RequestTimer getTimer() {
    return timer;
  }

  public @NonNull RequestCache getCache() {
    return cache;
  }

  public @NonNull RequestListener getListener() {
    return listener;
  }

  public @NonNull StringConverter getPolicy() {
    return policy;
  }

  public @NonNull RequestExecutor getExecutor() {
    return executor;
  }

  public @NonNull TextResolver getStore() {
    return store;
  }

  /**
   * Copies the builder's fields once; there are no setters, so the config cannot change after
   * construction.
   */
  private RequestConfig(@NonNull Builder builder) {
    executor = builder.executor;
    timer = builder.timer;
    store = builder.store;
    cache = builder.cache;
    policy = builder.policy;
    handler = builder.handler;
    listener = builder.listener;
  }

  public static class Builder {

    private StringConverter policy;
    private TextResolver store;
    private RequestTimer timer;
    private SizeResolverBase handler;

    private RequestExecutor executor;
    private RequestListener listener;
    private RequestCache cache;

    /**
     * Package-private, so code outside this package obtains a builder through
     * RequestConfig.builder().
     */
    Builder() {}

    public @NonNull Builder setCache(@NonNull RequestCache c) {
      cache = c;
      return this;
    }

    public @NonNull Builder setStore(@NonNull TextResolver s) {
      store = s;
      return this;
    }

    public @NonNull Builder setPolicy(@NonNull StringConverter p) {
      policy = p;
      return this;
    }

    public @NonNull Builder setTimer(@NonNull RequestTimer t) {
      timer = t;
      return this;
    }

    public @NonNull Builder setHandler(@NonNull SizeResolverBase h) {
      handler = h;
      return this;
    }

    /**
     * Defaults are written back into the builder's own fields, so a second build from the same
     * builder reuses those default instances.
     */
    public @NonNull RequestConfig build(@NonNull RequestExecutor e, @NonNull RequestListener l) {
      executor = e;
      listener = l;
      if (timer == null) {
        timer = RequestTimer.defaultInstance();
      }
      if (store == null) {
        store = new DefaultTextResolver();
      }
      if (cache == null) {
        cache = new DefaultCache();
      }
      if (policy == null) {
        policy = StringConverter.create();
      }
      if (handler == null) {
        handler = new TextSizeResolver();
      }
      return new RequestConfig(this);
    }
  }
}
