package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * A future its owner completes with a value, an exception or another future.
 */
public abstract class AbstractSettableFuture<V> extends AbstractResolvableFuture<V> {
}
