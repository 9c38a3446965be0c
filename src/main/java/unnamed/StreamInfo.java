package unnamed;

/**
 * What a {@link SubscriptionManager} reports to its listeners, one per stream.
 */
public interface StreamInfo {
}
