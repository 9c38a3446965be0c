package unnamed;

/**
 * The name some operators use for {@link FlowableSubscriber}.
 */
public interface FlowableSubscriber2<T> extends FlowableSubscriber<T> {
}
