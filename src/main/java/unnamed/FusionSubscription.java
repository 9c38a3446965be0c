package unnamed;

import org.reactivestreams.Subscription;

/**
 * An upstream subscription whose values the downstream may take out directly, as from a {@link
 * FusionQueue}.
 */
public interface FusionSubscription<T> extends FusionQueue<T>, Subscription {
}
