/*
 * Relays items from a source publisher until a second publisher emits its first item or
 * terminates, then ends the downstream and cancels the other side. subscribeActual hands the
 * downstream its Subscription first, then subscribes the second publisher, then the source, so a
 * signal from the second one can end the stream before the source starts. Both sides report to the
 * downstream through HalfSerializer. They share the subscriber's own atomic counter and the errors
 * holder as the state that coordinates their signals.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class FlowableTakeUntil<T, U> extends SourcedFlowable<T, T> {

    final Publisher<? extends U> other;

    public FlowableTakeUntil(Flowable2<T> source,
                             Publisher<? extends U> other) {
        super(source);
        this.other = other;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        TakeUntilMainSubscriber<T> parent = new TakeUntilMainSubscriber<>(s);
        s.onSubscribe(parent);
        other.subscribe(parent.otherSubscriber);
        source.subscribe(parent);
    }

    static final class TakeUntilMainSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {

        private static final long serialVersionUID = -4945480365982832967L;
        final Subscriber<? super T> downstream;

        final AtomicThrowable errors;

        /**
         * Demand recorded by request and read by onSubscribe through the deferred helpers, letting
         * request be called before the source's Subscription is set.
         */
        final AtomicLong requested;

        final AtomicReference<Subscription> upstream;

        final OtherSubscriber otherSubscriber;

        TakeUntilMainSubscriber(Subscriber<? super T> actual) {
            this.downstream = actual;
            this.requested = new AtomicLong();
            this.upstream = new AtomicReference<>();
            this.otherSubscriber = new OtherSubscriber();
            this.errors = new AtomicThrowable();
        }

        @Override
        public void onSubscribe(Subscription s) {
            SubscriptionHelper2.deferredSetOnce(upstream, requested, s);
        }

        @Override
        public void onNext(T t) {
            HalfSerializer.onNext(downstream, t, this, errors);
        }

        @Override
        public void onError(Throwable t) {
            // The source has ended, so the second publisher is cancelled first and cannot signal
            // afterwards.
            SubscriptionHelper2.cancel(otherSubscriber);
            HalfSerializer.onError(downstream, t, this, errors);
        }

        @Override
        public void onComplete() {
            SubscriptionHelper2.cancel(otherSubscriber);
            HalfSerializer.onComplete(downstream, this, errors);
        }

        @Override
        public void request(long n) {
            SubscriptionHelper2.deferredRequest(upstream, requested, n);
        }

        @Override
        public void cancel() {
            // Downstream cancellation stops both the source and the second publisher.
            SubscriptionHelper2.cancel(upstream);
            SubscriptionHelper2.cancel(otherSubscriber);
        }

        final class OtherSubscriber extends AtomicReference<Subscription>
                implements FlowableSubscriber<Object> {
            private static final long serialVersionUID = -3592821756711087922L;

            @Override
            public void onSubscribe(Subscription s) {
                // Requests Long.MAX_VALUE so the second publisher can deliver its first item
                // without further demand.
                SubscriptionHelper2.setOnce(this, s, Long.MAX_VALUE);
            }

            @Override
            public void onNext(Object t) {
                // Any first item acts as the stop signal: this subscription is cancelled, then
                // onComplete cancels the source and completes downstream.
                SubscriptionHelper2.cancel(this);
                onComplete();
            }

            @Override
            public void onError(Throwable t) {
                // An error from the second publisher cancels the source and is passed downstream
                // as the stream's error.
                SubscriptionHelper2.cancel(upstream);
                HalfSerializer.onError(downstream, t, TakeUntilMainSubscriber.this, errors);
            }

            @Override
            public void onComplete() {
                SubscriptionHelper2.cancel(upstream);
                HalfSerializer.onComplete(downstream, TakeUntilMainSubscriber.this, errors);
            }
        }
    }
}
