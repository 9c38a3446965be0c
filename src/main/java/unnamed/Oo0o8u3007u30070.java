package unnamed;

/**
 * An obfuscated name some operators use for {@link FlowableSubscriber}.
 */
public interface Oo0o8u3007u30070<T> extends FlowableSubscriber<T> {
}
