package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscriber;

/**
 * A subscription implementation that holds a constant value and emits it only when requested.
 *
 * @param <T> the value type
 */
public final class SingleValueSubscription<T> extends AtomicInteger implements QueueSubscription<T> {

	private static final long serialVersionUID = -3830916580126663321L;
	final Subscriber<? super T> downstream;
    final T value;

    /**
     * READY is the only state in which the value can still be handed out. Every other state makes
     * isEmpty true and poll return null.
     */
    static final int STATE_READY = 0;
    static final int STATE_CONSUMED = 1;
    static final int STATE_CANCELLED = 2;

    /**
     * Constructs a {@link SingleValueSubscription} instance with the given downstream subscriber
     * and value.
     * @param downstream the downstream subscriber
     * @param value the value to emit
     */
    public SingleValueSubscription(Subscriber<? super T> downstream, T value) {
        this.downstream = downstream;
        this.value = value;
    }

    public boolean isCancelled() {
    	return get() == STATE_CANCELLED;
    }
    
    @Override
    public void cancel() {
    	lazySet(STATE_CANCELLED);
    }
    
    @Override
    public void clear() {
        lazySet(STATE_CONSUMED);
    }

    @Override
    public boolean isEmpty() {
        return get() != STATE_READY;
    }

    @Override
    public boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called!");
    }
    
    @Override
    public boolean offer(T t1, T t2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @CheckReturn
    @Override
    public T poll() {
        if (get() == STATE_READY) {
            lazySet(STATE_CONSUMED);
            return value;
        }
        return null;
    }

    @Override
    public void request(long n) {
        if (SubscriptionHelper.validateRequest(n)) {
            // The compare-and-set lets only one request emit the value, whatever the count or the
            // calling thread. Later requests do nothing.
            if (compareAndSet(STATE_READY, STATE_CONSUMED)) {
                Subscriber<? super T> s = downstream;
                s.onNext(value);
                // A cancel made during onNext suppresses onComplete.
                if (get() != STATE_CANCELLED) {
                    s.onComplete();
                }
            }
        }
    }
    
    /**
     * Returns 1 when the requested mode has bit 1 set, otherwise 0. For example, mode 3 gives 1
     * and mode 2 gives 0.
     */
    @Override
    public int requestFusion(int mode) {
        // only the synchronous fusion mode bit is supported
        return mode & 1;
    }
}
