package unnamed;

import androidx.annotation.Nullable;
import org.reactivestreams.Subscriber;

/**
 * A subscription that supports queue fusion and signals a single value
 * followed by completion.
 *
 * @param <T> the value type delivered
 */
public class SingleItemSubscription<T> extends IntQueueSubscription<T> {
    /**
     * The serial version ID.
     */
    private static final long serialVersionUID = -2151279923272604993L;

    /**
     * State constant where nothing happened yet.
     */
    static final int STATE_EMPTY = 0;
    /**
     * A value is set but was not requested yet.
     */
    static final int STATE_HAS_VALUE = 1;
    /**
     * The subscriber requested a value (request amount > 0) before one was set.
     */
    static final int STATE_REQUESTED = 2;
    /**
     * The value has been handed to the subscriber.
     */
    static final int STATE_DELIVERED = 3;
    /**
     * Cancelled by the subscriber.
     */
    static final int STATE_CANCELLED = 4;
    /**
     * Marker indicating the source is in fused mode. In this mode,
     * the {@link #poll()}, {@link #clear()} and {@link #isEmpty()} methods
     * are used by the subscriber to take the value.
     */
    static final int STATE_FUSED = 8;

    /**
     * Fused mode: the value is set and ready to be taken by {@link #poll()}.
     */
    static final int STATE_CONSUMED = 16;

    /**
     * Fused mode: the value has been polled or cleared.
     */
    static final int STATE_CLEARED = 32;

    /**
     * The emission field.
     */
    protected T value;

    /**
     * The downstream subscriber.
     */
    protected final Subscriber<? super T> downstream;

    /**
     * Constructs a SingleItemSubscription with the downstream subscriber.
     * @param downstream the downstream subscriber, not checked for {@code null}
     */
    public SingleItemSubscription(Subscriber<? super T> downstream) {
        this.downstream = downstream;
    }

    /**
     * Returns true if the subscription has been cancelled.
     * @return true if cancelled
     */
    public final boolean isCancelled() {
        return get() == STATE_CANCELLED;
    }

    /**
     * Sets the item to be received by the downstream.
     * <p>
     * If the subscriber called request() before, or the subscription is fused,
     * this method also emits the item and completes the downstream.
     * If a value was already set or the subscription was cancelled, the call is ignored.
     * @param item the item to deliver to the subscriber
     */
    public final void emit(T item) {
        // Only EMPTY (0) or REQUESTED (2) may go on. For example, HAS_VALUE is 1 & ~2 = 1 and
        // DELIVERED is 3 & ~2 = 1, so both return early, and CANCELLED and the fused states return
        // too.
        int state = get();
        for (;;) {
            // In fused mode onNext(null) only tells the subscriber that a value is ready. The
            // subscriber then takes it through poll(), so the value must be stored before the
            // state turns CONSUMED.
            if (state == STATE_FUSED) {
                value = item;
                lazySet(STATE_CONSUMED);
                downstream.onNext(null);
                // A cancel made inside onNext suppresses onComplete.
                if (get() != STATE_CANCELLED) {
                    downstream.onComplete();
                }
                return;
            }
            if ((state & ~STATE_REQUESTED) != 0) {
                return;
            }

            if (state == STATE_REQUESTED) {
                // The state moves to DELIVERED before onNext, so a reentrant request() or emit()
                // made from onNext returns at once instead of delivering again.
                lazySet(STATE_DELIVERED);
                downstream.onNext(item);
                if (get() != STATE_CANCELLED) {
                    downstream.onComplete();
                }
                return;
            }
            // The value is stored before the CAS, so a request() that sees HAS_VALUE can already
            // read it.
            value = item;
            if (compareAndSet(STATE_EMPTY, STATE_HAS_VALUE)) {
            	return;
            }
            // if failed, loop around and try requested or cancellation again
            state = get();
            if (state == STATE_CANCELLED) {
                value = null;
                return;
            }
        }
    }

    @Override
    public void cancel() {
    	set(STATE_CANCELLED);
    	value = null;
    }

    @Override
    public final void clear() {
    	lazySet(STATE_CLEARED);
    	value = null;
    }

    @Override
    public final boolean isEmpty() {
        return get() != STATE_CONSUMED;
    }

    @Override
    @Nullable
    public final T poll() {
        // poll() yields the value once, and a second call returns null.
        if (get() == STATE_CONSUMED) {
            lazySet(STATE_CLEARED);
            T v = value;
            value = null;
            return v;
        }
        return null;
    }

    @Override
    public final void request(long n) {
        if (SubscriptionChecks.validate(n)) {
            for (;;) {
                int s = get();
                // Only EMPTY (0) and HAS_VALUE (1) go on. REQUESTED is 2 & ~1 = 2, so a repeated
                // request is ignored.
                if ((s & ~STATE_HAS_VALUE) != 0) {
                    return;
                }
                if (s == STATE_HAS_VALUE) {
                	// Among racing request() calls only one wins this CAS and delivers.
                	if (compareAndSet(STATE_HAS_VALUE, STATE_DELIVERED)) {
                        T v = value;
                        // The value can be null here if cancel() cleared it after the CAS.
                        if (v != null) {
                            value = null;
                            downstream.onNext(v);
                            if (get() != STATE_CANCELLED) {
                                downstream.onComplete();
                            }
                        }
                    }
                    return;
                }
                if (compareAndSet(STATE_EMPTY, STATE_REQUESTED)) {
                    return;
                }
            }
        }
    }

    @Override
    public final int requestFusion(int mode) {
        // only fusion mode 2 is supported
        if ((mode & 2) != 0) {
            lazySet(STATE_FUSED);
            return 2;
        }
        return 0;
    }

    /**
     * Cancels the subscription without clearing an already set value.
     * @return true if the subscription was not cancelled before
     */
    public final boolean tryCancel() {
        // Unlike cancel(), this keeps the stored value and reports whether this call was the first
        // to cancel.
        return getAndSet(STATE_CANCELLED) != STATE_CANCELLED;
    }



}
