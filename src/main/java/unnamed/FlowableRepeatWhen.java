/*
 * Re-subscribes to a source each time it completes, as long as a handler-built companion sequence
 * answers. subscribeActual passes the handler a processor, subscribes a WhenSourceSubscriber to
 * the handler's result and triggers the first source subscription. MainSubscriber relays source
 * items through an arbiter; on each completion it requests one item from the companion and pushes
 * a signal into the processor. Each companion item subscribes the source again, companion
 * completion or error ends the downstream, and a source error is forwarded at once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Repeats a source when a companion sequence signals an item in response to the main's
 * complete signal.
 *
 * @param <T> the element type of the main sequence
 */
public final class FlowableRepeatWhen<T> extends SourcedFlowable<T, T> {

    final ThrowingFunction2<? super Flowable2<Object>, ? extends Publisher<?>> handler;


    public FlowableRepeatWhen(
            final Flowable2<T> source,
            final ThrowingFunction2<? super Flowable2<Object>, ? extends Publisher<?>> handler) {
        super(source);
        this.handler = handler;
    }

    @Override
    public void subscribeActual(final Subscriber<? super T> child) {
        Subscriber<T> s = new SerializedSubscriber<>(child);
        FlowableProcessor2<Object> processor = UnicastProcessor2.create(8).toSerialized();

        Publisher<?> when;

        try {
            // If the handler throws or returns null, the child gets onSubscribe and the error, and
            // the source is never subscribed.
            when = Preconditions2.requireNonNull(handler.apply(processor), "handler returned a null Publisher");
        } catch (Throwable e) {
            ErrorReporter.throwIfFatal(e);
            NoopSubscription.error(e, child);
            return;
        }

        WhenSourceSubscriber<T, Object> signaller = new WhenSourceSubscriber<>(source);

        MainSubscriber<T> main = new MainSubscriber<>(s, processor, signaller);
        // Must be set before the first onNext below, which subscribes this receiver to the source.
        signaller.receiver = main;

        child.onSubscribe(main);

        when.subscribe(signaller);

        // Starts the first source subscription directly; the companion is only asked for items
        // after each completion.
        signaller.onNext(0);
    }

    abstract static class WhenReceiver<T, U>
            extends SubscriptionArbiter2
            implements FlowableSubscriber<T> {


        private static final long serialVersionUID = -5604623027276966720L;
        protected final Subscriber<? super T> downstream;

        protected final FlowableProcessor2<U> receiver;

        protected final Subscription upstream;

        private long produced;

        WhenReceiver(Subscriber<? super T> downstream, FlowableProcessor2<U> processor, Subscription receiver) {
            super(false);
            this.downstream = downstream;
            this.receiver = processor;
            this.upstream = receiver;
        }


        @Override
        public final void cancel() {
            super.cancel();
            upstream.cancel();
        }

        @Override
        public final void onNext(T t) {
            produced++;
            downstream.onNext(t);
        }

        @Override
        public final void onSubscribe(Subscription s) {
            setSubscription(s);
        }

        /**
         * The produced count is settled with the arbiter, so if 3 of 5 requested items came from
         * the finished run, the next subscription is owed only 2. Requesting one companion item
         * before pushing the signal lets the handler's answer reach WhenSourceSubscriber.onNext.
         */
        protected final void resubscribe(U signal) {
            // reset the current subscription
            setSubscription(NoopSubscription.INSTANCE);

            long p = produced;
            if (p != 0L) {
                produced = 0L;
                produced(p);
            }

            // trigger the repeater
            upstream.request(1);

            // signal one interruption
            receiver.onNext(signal);
        }
    }

    static final class WhenSourceSubscriber<T, U> extends AtomicInteger
            implements FlowableSubscriber<Object>, Subscription {


        private static final long serialVersionUID = 2827772011130406689L;

        final Publisher<T> source;

        final AtomicReference<Subscription> upstream;

        final AtomicLong requested;

        WhenReceiver<T, U> receiver;

        WhenSourceSubscriber(Publisher<T> source) {
            this.source = source;
            this.upstream = new AtomicReference<>();
            this.requested = new AtomicLong();
        }

        @Override
        public void cancel() {
            SubscriptionHelper2.cancel(upstream);
        }

        @Override
        public void onComplete() {
            receiver.cancel();
            receiver.downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            receiver.cancel();
            receiver.downstream.onError(t);
        }

        @Override
        public void onNext(Object t) {
            // Work-in-progress counter: a call arriving while a subscription is under way only
            // increments it, and the running loop subscribes again on its behalf, so nested
            // completions do not grow the stack. The loop stops once the companion subscription is
            // cancelled.
            if (getAndIncrement() == 0) {
                while (upstream.get() != SubscriptionHelper2.CANCELLED) {
                    source.subscribe(receiver);

                    if (decrementAndGet() == 0) {
                        break;
                    }
                }
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Demand requested before the companion's subscription arrives is kept in requested
            // and forwarded once the subscription is set.
            SubscriptionHelper2.deferredSetOnce(upstream, requested, s);
        }

        @Override
        public void request(long n) {
            SubscriptionHelper2.deferredRequest(upstream, requested, n);
        }
    }


    static final class MainSubscriber<T> extends WhenReceiver<T, Object> {


        private static final long serialVersionUID = -2680129890138081029L;

        MainSubscriber(Subscriber<? super T> actual, FlowableProcessor2<Object> processor, Subscription receiver) {
            super(actual, processor, receiver);
        }

        @Override
        public void onError(Throwable e) {
            upstream.cancel();
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // resubscribe
            resubscribe(0);
        }
    }
}
