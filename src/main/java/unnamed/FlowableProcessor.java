package unnamed;

/**
 * A source that is also a subscriber: what it receives it hands to the subscribers subscribed to
 * it.
 */
public abstract class FlowableProcessor<T> extends Flowable2<T> implements FlowableSubscriber<T> {
    /**
     * This processor with its onNext, onError and onComplete made safe to call from several
     * threads.
     */
    public abstract FlowableProcessor<T> toSerialized();

    /** As {@link #toSerialized}. */
    public final FlowableProcessor<T> serialized() {
        return toSerialized();
    }
}
