/*
 * Subscribes to the source limit times in a row, forwarding every item and error, and completes
 * downstream after the last pass. A SubscriptionArbiter gives the child one subscription across
 * passes, and TakeSubscriber doubles as subscriber and work-in-progress counter so resubscribing
 * from onComplete does not recurse.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class TakeOperator<T> extends SourcedFlowable<T, T> {
    final long limit;

    public TakeOperator(Flowable2<T> source, long limit) {
        super(source);
        this.limit = limit;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> child) {
        SubscriptionArbiter sa = new SubscriptionArbiter(false);
        child.onSubscribe(sa);

        // Passes limit - 1 because drain below makes the first subscription; e.g. limit 3 gives
        // remaining 2, so onComplete resubscribes twice and completes on the third pass.
        // Long.MAX_VALUE is kept as an endless marker.
        TakeSubscriber ts = new TakeSubscriber<T>(child, limit == Long.MAX_VALUE ? Long.MAX_VALUE : limit - 1, sa, source);

        ts.drain();
    }

    static final class TakeSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T> {

        private static final long serialVersionUID = -7098360935104053232L;

        final Subscriber<? super T> downstream;

        final SubscriptionArbiter arbiter;

        final Publisher<? extends T> source;

        long remaining;

        long produced;

        TakeSubscriber(Subscriber<? super T> child, long remaining, SubscriptionArbiter arbiter, Publisher<? extends T> source) {
            this.downstream = child;
            this.arbiter = arbiter;
            this.source = source;
            this.remaining = remaining;
        }

        @Override
        public void onSubscribe(Subscription s) {
            arbiter.setSubscription(s);
        }

        void drain() {
            // Only the call that raises the counter from 0 runs the loop; a drain from onComplete
            // during a synchronous pass just bumps the counter, and the running loop resubscribes.
            if (getAndIncrement() == 0) {
                int missed = 1;
                for (;;) {

                    if (arbiter.isCancelled()) {
                        return;
                    }

                    // Items from the finished pass are reported to the arbiter before
                    // resubscribing, so the outstanding request carries over to the next
                    // subscription.
                    long p = produced;
                    if (p != 0L) {
                        produced = 0;
                        arbiter.produced(p);
                    }

                    source.subscribe(this);

                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                }
            }
        }

        @Override
        public void onNext(T t) {
            produced++;
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            long r = remaining;
            if (r != Long.MAX_VALUE) {
                remaining = r - 1;
            }
            if (r != 0) {
                drain();
            } else {
                downstream.onComplete();
            }
        }
    }
}
