/*
 * Holds one value and emits it, followed by onComplete, once the value has arrived through
 * complete and the downstream has requested; whichever of the two comes second does the emitting.
 * The AtomicInteger's own value is the state, moved among the five constants by compare-and-set so
 * that only one thread emits. Cancel sets CANCELLED, after which complete and request do nothing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * A subscription that delivers one value, kept until the downstream requests it, and then
 * completes.
 */
public class BasicSubscriber<T> extends AtomicInteger implements Subscription {
    private static final long serialVersionUID = 1L;

    /**
     * States: no request and no value, value waiting, request waiting, emitted, cancelled;
     * complete and request change neither DONE nor CANCELLED.
     */
    static final int NO_REQUEST_NO_VALUE = 0;
    static final int NO_REQUEST_HAS_VALUE = 1;
    static final int HAS_REQUEST_NO_VALUE = 2;
    static final int DONE = 3;
    static final int CANCELLED = 4;

    /** The subscriber the value goes to. */
    protected final Subscriber<? super T> downstream;

    /** The value kept until it is requested. */
    protected T value;

    public BasicSubscriber(Subscriber<? super T> downstream) {
        this.downstream = downstream;
    }

    /** Delivers {@code v} and completes: at once if it was requested, else when it is. */
    public final void complete(T v) {
        for (;;) {
            int state = get();
            // The request came first, so this thread emits; DONE is set before onNext, so later
            // calls to complete or request return at once.
            if (state == HAS_REQUEST_NO_VALUE) {
                lazySet(DONE);
                Subscriber<? super T> a = downstream;
                a.onNext(v);
                // A cancel made inside onNext sets CANCELLED, and then onComplete is skipped.
                if (get() != CANCELLED) {
                    a.onComplete();
                }
                return;
            }
            if (state != NO_REQUEST_NO_VALUE) {
                return;
            }
            // The value is stored before the CAS publishes NO_REQUEST_HAS_VALUE, so request finds
            // it once it reads that state; a failed CAS means a request came in between, and the
            // next pass takes the first branch.
            value = v;
            if (compareAndSet(NO_REQUEST_NO_VALUE, NO_REQUEST_HAS_VALUE)) {
                return;
            }
        }
    }

    @Override
    public void request(long n) {
        if (!SubscriptionHelper.validate(n)) {
            return;
        }
        for (;;) {
            int state = get();
            if (state == NO_REQUEST_HAS_VALUE) {
                // Only the thread that wins this CAS emits; the value is cleared so the
                // subscription stops holding it.
                if (compareAndSet(NO_REQUEST_HAS_VALUE, DONE)) {
                    T v = value;
                    value = null;
                    Subscriber<? super T> a = downstream;
                    a.onNext(v);
                    if (get() != CANCELLED) {
                        a.onComplete();
                    }
                }
                return;
            }
            // A second request while one waits, or after DONE or CANCELLED, changes nothing; a
            // failed CAS means complete stored a value meanwhile, so loop again.
            if (state != NO_REQUEST_NO_VALUE || compareAndSet(NO_REQUEST_NO_VALUE, HAS_REQUEST_NO_VALUE)) {
                return;
            }
        }
    }

    @Override
    public void cancel() {
        set(CANCELLED);
        value = null;
    }

    public final boolean isCancelled() {
        return get() == CANCELLED;
    }
}
