package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import org.reactivestreams.Publisher;

/**
 * The two subscribers that resubscribe to a source when the handler of a retry or repeat operator
 * says so.
 */
public final class RepeatWhenSupport {
    private RepeatWhenSupport() {
    }

    /**
     * Subscribed to what the handler returned: each item it gets subscribes the main subscriber to
     * the source again; its end ends the main subscriber.
     */
    public static final class WhenTrigger<T> extends AtomicInteger implements FlowableSubscriber<Object>, Subscription {
        private static final long serialVersionUID = 1L;

        final Publisher<T> source;
        final AtomicReference<Subscription> upstream = new AtomicReference<>();
        final AtomicLong requested = new AtomicLong();

        /** The main subscriber; set before this is subscribed. */
        public WhenSubscriberBase<T, ?> receiver;

        public WhenTrigger(Publisher<T> source) {
            this.source = source;
        }

        @Override
        public void onSubscribe(Subscription s) {
            SubscriptionHelper.deferredSetOnce(upstream, requested, s);
        }

        @Override
        public void onNext(Object t) {
            if (getAndIncrement() == 0) {
                while (upstream.get() != SubscriptionHelper.CANCELLED) {
                    source.subscribe(receiver);
                    if (decrementAndGet() == 0) {
                        break;
                    }
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            receiver.cancel();
            receiver.downstream.onError(t);
        }

        @Override
        public void onComplete() {
            receiver.cancel();
            receiver.downstream.onComplete();
        }

        @Override
        public void request(long n) {
            SubscriptionHelper.deferredRequest(upstream, requested, n);
        }

        @Override
        public void cancel() {
            SubscriptionHelper.cancel(upstream);
        }
    }

    /**
     * The subscriber to the source, subscribed again for each resubscription: it hands items on,
     * keeps what the downstream requested across subscriptions, and on {@link #resubscribe} hands
     * the
     * signal to the handler's processor and asks the trigger for the next go.
     */
    public abstract static class WhenSubscriberBase<T, U> extends SubscriptionArbiter2 implements FlowableSubscriber<T> {
        private static final long serialVersionUID = 1L;

        protected final Subscriber<? super T> downstream;
        protected final FlowableProcessor<U> processor;
        /** The trigger's subscription. */
        protected final Subscription upstream;
        private long produced;

        protected WhenSubscriberBase(Subscriber<? super T> downstream, FlowableProcessor<U> processor, Subscription trigger) {
            super(false);
            this.downstream = downstream;
            this.processor = processor;
            this.upstream = trigger;
        }

        @Override
        public final void onSubscribe(Subscription s) {
            setSubscription(s);
        }

        @Override
        public final void onNext(T t) {
            produced++;
            downstream.onNext(t);
        }

        /**
         * Lets the current subscription go and hands {@code signal} to the handler, which may
         * resubscribe.
         */
        protected final void resubscribe(U signal) {
            setSubscription(EmptySubscription.INSTANCE);
            long p = produced;
            if (p != 0L) {
                produced = 0L;
                produced(p);
            }
            upstream.request(1);
            processor.onNext(signal);
        }

        @Override
        public final void cancel() {
            super.cancel();
            upstream.cancel();
        }
    }
}
