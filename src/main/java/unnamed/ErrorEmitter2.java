/*
 * Forwards error signals to EmptySubscription.error, with one overload per kind of consumer. Each
 * consumer receives onSubscribe with the empty subscription and then onError with e.
 */
package unnamed;

import org.reactivestreams.Subscriber;

/**
 * The name some operators use for the error helpers of {@link EmptySubscription}.
 */
public final class ErrorEmitter2 {
    private ErrorEmitter2() {
    }

    public static void error(Throwable e, Subscriber<?> s) {
        EmptySubscription.error(e, s);
    }

    public static void error(Throwable e, SimpleObserver<?> observer) {
        EmptySubscription.error(e, observer);
    }

    public static void error(Throwable e, MaybeObserver<?> observer) {
        EmptySubscription.error(e, observer);
    }

    public static void error(Throwable e, SingleObserver2<?> observer) {
        EmptySubscription.error(e, observer);
    }

    public static void error(Throwable e, Subscriber2 observer) {
        EmptySubscription.error(e, observer);
    }

    /**
     * Does the same as error for a MaybeObserver, under a second name.
     */
    public static void emitError(Throwable e, MaybeObserver<?> observer) {
        EmptySubscription.error(e, observer);
    }
}
