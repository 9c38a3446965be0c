package unnamed;

import org.reactivestreams.Subscriber;

/**
 * The name some operators use for {@link EmptySubscription}.
 */
public final class ErrorEmitter {
    public static final EmptySubscription INSTANCE = EmptySubscription.INSTANCE;

    private ErrorEmitter() {
    }

    public static void error(Throwable e, Subscriber<?> s) {
        EmptySubscription.error(e, s);
    }
}
