package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A base class that prevents offering items to it.
 * @param <T> the value type
 */
public abstract class NonOfferableCounter<T> extends AtomicLong implements SimpleQueue<T> {

    private static final long serialVersionUID = -6671519529404341862L;

    @Override
    public final boolean offer(T e) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offerPair(T v1, T v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
