/*
 * Wraps a Reactive Streams subscriber so that onNext, onError and onComplete from any thread reach
 * it one at a time. The first caller becomes the emitter and drains what others queue meanwhile,
 * and a terminal signal stops later delivery. The downstream's request and cancel go straight to
 * the upstream subscription.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Hands signals that may come from several threads to a subscriber one at a time, in order, and
 * nothing after the end.
 */
public class SerializedSubscriber<T> implements FlowableSubscriber<T>, Subscription {
    final Subscriber<? super T> downstream;

    Subscription upstream;

    /** True while a thread is emitting; others queue their signals. */
    private boolean emitting;
    private List<Object> queued;
    /**
     * Volatile so the unlocked checks at the top of each signal method see a terminal state set on
     * another thread.
     */
    private volatile boolean done;

    public SerializedSubscriber(Subscriber<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(upstream, s)) {
            upstream = s;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        // A null item cancels upstream and becomes an onError, so the downstream never gets a null
        // onNext.
        if (t == null) {
            upstream.cancel();
            onError(new NullPointerException("onNext called with a null value."));
            return;
        }
        emit(t);
    }

    @Override
    public void onError(Throwable t) {
        // The downstream has already had its terminal signal, so this error goes to the global
        // RxJavaPlugins handler.
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        emit(new ErrorSignal(t));
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        emit(CompleteSignal.COMPLETE);
    }

    /** Emits {@code signal} now, or queues it for the thread that is emitting. */
    private void emit(Object signal) {
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                if (queued == null) {
                    queued = new ArrayList<>();
                }
                queued.add(signal);
                return;
            }
            emitting = true;
        }
        // For example, while A delivers item 1, B queues 2 and C queues 3. A then takes [2, 3],
        // delivers 2 here and 3 as the next signal, then finds no queue and clears emitting.
        for (;;) {
            if (deliver(signal)) {
                return;
            }
            List<Object> next;
            synchronized (this) {
                next = queued;
                queued = null;
                if (next == null) {
                    emitting = false;
                    return;
                }
            }
            for (int i = 0; i < next.size() - 1; i++) {
                if (deliver(next.get(i))) {
                    return;
                }
            }
            signal = next.get(next.size() - 1);
        }
    }

    /** Delivers one signal; true if it ended the downstream. */
    @SuppressWarnings("unchecked")
    private boolean deliver(Object signal) {
        if (signal == CompleteSignal.COMPLETE) {
            done = true;
            downstream.onComplete();
            return true;
        }
        if (signal instanceof ErrorSignal) {
            done = true;
            downstream.onError(((ErrorSignal) signal).error);
            return true;
        }
        downstream.onNext((T) signal);
        return false;
    }

    /**
     * No demand is counted here; the amount is passed unchanged to the subscription stored in
     * onSubscribe.
     */
    @Override
    public void request(long n) {
        upstream.request(n);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    enum CompleteSignal {
        COMPLETE
    }

    static final class ErrorSignal {
        final Throwable error;

        ErrorSignal(Throwable error) {
            this.error = error;
        }
    }
}
