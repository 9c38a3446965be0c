package unnamed;

import org.reactivestreams.Subscriber;

/**
 * The name some operators use for {@link EmptySubscription}.
 */
public final class NoopSubscription {
    public static final EmptySubscription INSTANCE = EmptySubscription.INSTANCE;

    private NoopSubscription() {
    }

    public static void error(Throwable e, Subscriber<?> s) {
        EmptySubscription.error(e, s);
    }
}
