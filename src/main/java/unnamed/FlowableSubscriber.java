package unnamed;

import org.reactivestreams.Subscriber;

/**
 * A {@link Subscriber} of the operators' flowable sources.
 */
public interface FlowableSubscriber<T> extends Subscriber<T> {
}
