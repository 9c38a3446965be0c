package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * A subscriber that keeps one value waiting (its operator decides what) and emits it when the
 * downstream requests; values the downstream has no room for are folded into the waiting one.
 */
public abstract class BasicSubscriber2<T, R> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {
    private static final long serialVersionUID = 1L;

    protected final Subscriber<? super R> downstream;

    protected Subscription upstream;

    /** The value waiting to be emitted; each new one takes the place of the last. */
    protected final AtomicReference<R> value = new AtomicReference<>();

    protected final AtomicLong requested = new AtomicLong();

    protected volatile boolean done;
    protected Throwable error;
    protected volatile boolean cancelled;

    protected BasicSubscriber2(Subscriber<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(upstream, s)) {
            upstream = s;
            downstream.onSubscribe(this);
            s.request(Long.MAX_VALUE);
        }
    }

    @Override
    public void onError(Throwable t) {
        error = t;
        done = true;
        emit();
    }

    @Override
    public void onComplete() {
        done = true;
        emit();
    }

    @Override
    public void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            BackpressureHelper.add(requested, n);
            emit();
        }
    }

    @Override
    public void cancel() {
        if (!cancelled) {
            cancelled = true;
            upstream.cancel();
            if (getAndIncrement() == 0) {
                value.lazySet(null);
            }
        }
    }

    /**
     * Emits the waiting value while the downstream has requested some, and the end once the
     * upstream ended and nothing waits; only one thread emits at a time.
     */
    protected final void emit() {
        if (getAndIncrement() != 0) {
            return;
        }
        Subscriber<? super R> a = downstream;
        int missed = 1;
        for (;;) {
            long r = requested.get();
            long e = 0L;
            while (e != r) {
                if (cancelled) {
                    value.lazySet(null);
                    return;
                }
                boolean d = done;
                R v = value.getAndSet(null);
                if (d && v == null) {
                    end(a);
                    return;
                }
                if (v == null) {
                    break;
                }
                a.onNext(v);
                e++;
            }
            if (e == r) {
                if (cancelled) {
                    value.lazySet(null);
                    return;
                }
                if (done && value.get() == null) {
                    end(a);
                    return;
                }
            }
            if (e != 0L) {
                BackpressureHelper.produced(requested, e);
            }
            missed = addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    private void end(Subscriber<? super R> a) {
        Throwable ex = error;
        if (ex != null) {
            a.onError(ex);
        } else {
            a.onComplete();
        }
    }
}
