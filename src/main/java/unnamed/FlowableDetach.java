/*
 * Wraps each subscriber in a DetachSubscriber that relays onNext, request and cancel unchanged. On
 * onError, onComplete or cancel it replaces both of its references with inert placeholders before
 * forwarding the final signal, so the real upstream and downstream are no longer held.
 */
package unnamed;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Drops the references to the upstream and downstream when the sequence
 * terminates or gets cancelled.
 *
 * @param <T> the element type
 */
public final class FlowableDetach<T> extends SourcedFlowable<T, T> {

    public FlowableDetach(Flowable2<T> source) {
        super(source);
    }

    @Override
    protected void subscribeActual(final Subscriber<? super T> s) {
        source.subscribe(new DetachSubscriber<T>(s));
    }

    static final class DetachSubscriber<T> implements FlowableSubscriber<T>, Subscription {

        /**
         * Not final, so that it can be swapped for a placeholder after termination.
         */
        Subscriber<? super T> downstream;

        Subscription upstream;

        DetachSubscriber(Subscriber<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper2.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // The real subscriber is saved locally because the field is overwritten before
            // delivery; the saved reference is what receives onError.
            Subscriber<? super T> a = downstream;
            upstream = EmptySubscription.INSTANCE;
            downstream = EmptySubscription.nullSubscriber();

            a.onError(t);
        }

        @Override
        public void onComplete() {
            // Same order as onError: detach first, then deliver completion to the saved
            // subscriber.
            Subscriber<? super T> a = downstream;
            upstream = EmptySubscription.INSTANCE;
            downstream = EmptySubscription.nullSubscriber();

            a.onComplete();
        }

        @Override
        public void request(long n) {
            // After termination or cancel this reaches EmptySubscription.INSTANCE rather than the
            // real upstream.
            upstream.request(n);
        }

        @Override
        public void cancel() {
            // The real upstream is saved before the swap so that it still receives the cancel.
            Subscription s = upstream;

            upstream = EmptySubscription.INSTANCE;
            downstream = EmptySubscription.nullSubscriber();

            s.cancel();
        }
    }
}
