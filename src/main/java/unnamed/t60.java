package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * An obfuscated name some operators use for a subscriber that hands its items on and, after its
 * upstream ended, one last value, when the downstream has room for it.
 */
public abstract class t60<T, R> extends AtomicLong implements O8u3007Ou3007oo<T>, Subscription {
    private static final long serialVersionUID = 1L;

    /** Set once the final value is there; the other bits count what the downstream requested. */
    static final long COMPLETE_MASK = Long.MIN_VALUE;
    static final long REQUEST_MASK = Long.MAX_VALUE;

    /** The downstream. */
    protected final Subscriber<? super R> oOO08O〇8;

    protected Subscription upstream;

    /** The final value, kept until it is requested. */
    protected R value;

    /** The items emitted so far, taken off the requested amount before the final value goes out. */
    protected long OOoO;

    protected t60(Subscriber<? super R> downstream) {
        this.oOO08O〇8 = downstream;
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(upstream, s)) {
            upstream = s;
            oOO08O〇8.onSubscribe(this);
        }
    }

    /** Emits {@code v} as the last item and completes, once the downstream has room for it. */
    protected final void Oo0(R v) {
        long p = OOoO;
        if (p != 0L) {
            BackpressureHelper.produced(this, p);
        }
        for (;;) {
            long r = get();
            if ((r & COMPLETE_MASK) != 0L) {
                return;
            }
            if ((r & REQUEST_MASK) != 0L) {
                lazySet(COMPLETE_MASK + 1L);
                oOO08O〇8.onNext(v);
                oOO08O〇8.onComplete();
                return;
            }
            value = v;
            if (compareAndSet(0L, COMPLETE_MASK)) {
                return;
            }
            value = null;
        }
    }

    @Override
    public final void request(long n) {
        if (!SubscriptionHelper.validate(n)) {
            return;
        }
        for (;;) {
            long r = get();
            if ((r & COMPLETE_MASK) != 0L) {
                if (compareAndSet(COMPLETE_MASK, COMPLETE_MASK + 1L)) {
                    oOO08O〇8.onNext(value);
                    oOO08O〇8.onComplete();
                }
                return;
            }
            long u = BackpressureHelper.addCap(r, n);
            if (compareAndSet(r, u)) {
                upstream.request(n);
                return;
            }
        }
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }
}
