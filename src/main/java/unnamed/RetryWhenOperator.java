/*
 * Resubscribes to the source each time the Publisher returned by the handler signals, where the
 * handler receives a stream of the source's errors. Each source error goes to resubscribe in
 * RetryWhenSubscriber, which is built with the processor the handler observes. The WhenTrigger
 * subscribed to that Publisher restarts the source, and completion of the source cancels upstream
 * and ends the stream.
 */
package unnamed;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class RetryWhenOperator<T> extends SourcedFlowable<T, T> {
    final ThrowingFunction2<? super Flowable2<Throwable>, ? extends Publisher<?>> handler;

    public RetryWhenOperator(Flowable2<T> source, ThrowingFunction2<? super Flowable2<Throwable>, ? extends Publisher<?>> handler) {
        super(source);
        this.handler = handler;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {

        SerializedSubscriber<T> serial = new SerializedSubscriber<>(s);

        FlowableProcessor<Throwable> processor = Processors.create(8).toSerialized();
        Publisher<?> when;

        try {
            // If the handler throws or returns null, the error goes to the subscriber and the
            // source is never subscribed.
            when = Preconditions2.requireNonNull(handler.apply(processor), "handler returned a null Publisher");
        } catch (Throwable t) {
            ErrorReporter.throwIfFatal(t);
            EmptySubscription.error(t, s);
            return;
        }

        RepeatWhenSupport.WhenTrigger<T> whenSourceSubscriber = new RepeatWhenSupport.WhenTrigger<>(source);

        RetryWhenSubscriber<T> retrySubscriber = new RetryWhenSubscriber<>(
                serial,
                processor,
                whenSourceSubscriber
        );
        // This link is made before onSubscribe and before the handler's Publisher is subscribed,
        // so any trigger signal can reach the retry subscriber.
        whenSourceSubscriber.receiver = retrySubscriber;

        s.onSubscribe(retrySubscriber);

        when.subscribe(whenSourceSubscriber);

        // A direct trigger call starts the first subscription to the source without waiting for
        // the handler's Publisher.
        whenSourceSubscriber.onNext(0);
    }


    static final class RetryWhenSubscriber<T> extends RepeatWhenSupport.WhenSubscriberBase<T, Throwable> {

        private static final long serialVersionUID = -2680129890138081029L;

        RetryWhenSubscriber(Subscriber<? super T> downstream, FlowableProcessor<Throwable> processor,
                            Subscription receiver) {
            super(downstream, processor, receiver);
        }

        @Override
        public void onComplete() {
            upstream.cancel();
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            resubscribe(t);
        }
    }
}
