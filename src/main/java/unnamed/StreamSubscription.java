package unnamed;

/**
 * A subscription that a {@link SubscriptionManager} holds.
 */
public interface StreamSubscription {
}
