package unnamed;

/**
 * The name some subscribers use for {@link FlowableSubscriber}.
 */
public interface UpstreamSubscriber<T> extends FlowableSubscriber<T> {
}
