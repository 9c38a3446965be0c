package unnamed;

/**
 * An obfuscated name some operators use for {@link FlowableSubscriber}.
 */
public interface O8u3007Ou3007oo<T> extends FlowableSubscriber<T> {
}
