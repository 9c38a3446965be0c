/*
 * Decides whether any upstream item passes a predicate and sends one Boolean downstream: true at
 * the first match, false if the source completes with none. subscribeActual wraps each subscriber
 * in an AnyInnerSubscriber, which requests all items, cancels upstream once the answer is known,
 * and uses its done flag to drop signals that arrive after a result or error.
 */
package unnamed;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class FlowableAny<T> extends SourceFlowable<T, Boolean> {

    final Predicate<? super T> predicate;

    public FlowableAny(Flowable<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Boolean> s) {
        // Each subscription gets its own inner subscriber, so done and upstream are never shared
        // between subscribers.
        source.subscribe(new AnyInnerSubscriber<T>(s, predicate));
    }

    static final class AnyInnerSubscriber<T> extends SingleItemSubscription<Boolean> implements FlowableSubscriber2<T> {

        private static final long serialVersionUID = -2311252482644620661L;

        final Predicate<? super T> predicate;

        Subscription upstream;

        /**
         * Set once a result or error has gone out; later items are ignored and a later error goes
         * to RxPlugins instead of downstream.
         */
        boolean done;

        AnyInnerSubscriber(Subscriber<? super Boolean> actual, Predicate<? super T> predicate) {
            super(actual);
            this.predicate = predicate;
        }

        @Override
        public void cancel() {
            super.cancel();
            upstream.cancel();
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;

                downstream.onSubscribe(this);

                // Requests without limit, since any item may be the first match.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            boolean b;

            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                // A non-fatal predicate failure stops the source and ends the stream with that
                // error; done is still false here, so onError forwards it.
                ErrorPlugins.throwIfFatal(e);
                upstream.cancel();
                onError(e);
                return;
            }

            if (b) {
                // done is set before cancelling, so items already in flight are dropped.
                done = true;
                upstream.cancel();
                emit(true);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxPlugins.reportError(t);
            } else {
                done = true;
                downstream.onError(t);
            }
        }

        @Override
        public void onComplete() {
            // Completion with no match yields false; after a true result or an error it does
            // nothing.
            if (!done) {
                done = true;
                emit(false);
            }
        }
    }
}
