package unnamed;

import org.reactivestreams.Publisher;

/**
 * An operator that tells its upstream {@link Publisher}.
 */
public interface SourcePublisherHolder<T> {
    Publisher<T> source();
}
