package unnamed;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Publisher;

/**
 * A source of items with backpressure; {@link #subscribe} hands each subscriber to the operator's
 * {@link #subscribeActual}.
 */
public abstract class Flowable<T> implements Publisher<T> {
    /** The size of the buffers operators prefetch into unless told otherwise. */
    static final int BUFFER_SIZE = 128;

    public static int bufferSize() {
        return BUFFER_SIZE;
    }

    @Override
    public final void subscribe(Subscriber<? super T> s) {
        Preconditions2.requireNonNull(s, "s is null");
        subscribeActual(s);
    }

    /** Does the work of {@link #subscribe} for each operator. */
    protected abstract void subscribeActual(Subscriber<? super T> s);
}
