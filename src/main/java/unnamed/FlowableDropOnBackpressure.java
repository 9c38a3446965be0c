/*
 * Relays upstream values downstream only while the downstream has unmet requests, and hands every
 * other value to a drop consumer. Upstream is asked for everything, and the inner subscriber,
 * itself an AtomicLong, holds the outstanding request count: request adds to it, each delivered
 * item subtracts one, and a count of zero sends the item to onDrop. When no drop consumer is
 * given, the outer class serves as one through its empty accept.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Drops upstream values if the downstream cannot keep up.
 *
 * @param <T> the value type
 */
public final class FlowableDropOnBackpressure<T> extends SourcedFlowable<T, T> implements Consumer2<T> {

    final Consumer2<? super T> onDrop;

    public FlowableDropOnBackpressure(Flowable2<T> source) {
        super(source);
        // With no consumer supplied, dropped values go to this class's empty accept and are
        // discarded.
        this.onDrop = this;
    }
    public FlowableDropOnBackpressure(Flowable2<T> source, Consumer2<? super T> onDrop) {
        super(source);
        this.onDrop = onDrop;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(new DropSubscriber<T>(subscriber, onDrop));
    }

    static final class DropSubscriber<T> extends AtomicLong implements FlowableSubscriber<T>, Subscription {

        private static final long serialVersionUID = -6246093802440953054L;

        final Subscriber<? super T> downstream;

        final Consumer2<? super T> onDrop;

        Subscription upstream;

        boolean done;

        DropSubscriber(Subscriber<? super T> actual, Consumer2<? super T> onDrop) {
            this.downstream = actual;
            this.onDrop = onDrop;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            if (SubscriptionHelper2.validate(this.upstream, subscription)) {
                this.upstream = subscription;

                // Downstream receives this object as its Subscription before the upstream request,
                // so its request calls add to this counter.
                downstream.onSubscribe(this);

                // Asks upstream for an unbounded amount, since the rate is limited here by
                // dropping rather than by requesting less.
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            // The AtomicLong value is the number of items downstream still wants; at zero the item
            // is routed to onDrop instead of being delivered.
            if (get() != 0L) {
                downstream.onNext(t);
                BackpressureHelper.produced(this, 1);
            } else {
                // If the drop consumer throws, upstream is cancelled and the error ends the
                // downstream stream.
                try {
                    onDrop.accept(t);
                } catch (Throwable ex) {
                    ErrorReporter.report(ex);
                    cancel();
                    onError(ex);
                }
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // A terminal signal arriving after done is not forwarded downstream but goes to the
            // global error hook.
            if (done) {
                RxJavaPlugins.onError(throwable);
                return;
            }
            done = true;
            downstream.onError(throwable);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper2.validateRequest(n)) {
                BackpressureHelper.add(this, n);
            }
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }
    }

    @Override
    public void accept(T t) {
    }
}
