package unnamed;

import org.reactivestreams.Subscriber;

/**
 * A source split into several rails, each with a subscriber of its own.
 */
public abstract class ParallelFlowable<T> {
    /** The number of rails. */
    public abstract int parallelism();

    /** Subscribes one subscriber to each rail; there must be {@link #parallelism()} of them. */
    public abstract void subscribe(Subscriber<? super T>[] subscribers);

    /**
     * True if there is one subscriber per rail; otherwise each of them gets an
     * {@link IllegalArgumentException} and the result is false.
     */
    protected final boolean validate(Subscriber<?>[] subscribers) {
        int p = parallelism();
        if (subscribers.length != p) {
            Throwable iae = new IllegalArgumentException(
                    "Expected " + p + " subscribers, one per rail, but got " + subscribers.length);
            for (Subscriber<?> s : subscribers) {
                EmptySubscription.error(iae, s);
            }
            return false;
        }
        return true;
    }
}
