package unnamed;

/**
 * A source that never signals anything to its downstream after onSubscribe.
 */
public final class NeverFlowable extends ReactiveSource {

    /**
     * Shared single instance. The private constructor keeps it the only one.
     */
    public static final ReactiveSource INSTANCE = new NeverFlowable();

    private NeverFlowable() {
        // Prevent instantiation
    }

    @Override
    protected void subscribeActual(Subscriber2 downstream) {
        // Only onSubscribe is ever called. No item, error or completion follows.
        downstream.onSubscribe(EmptySubscription.NEVER);
    }
}
