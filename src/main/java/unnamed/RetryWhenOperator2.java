/*
 * Resubscribes to a source under the control of a handler publisher. Each source error goes to
 * handleError, while the handler sees a serialized processor of Throwables as a Flowable and
 * returns the publisher p. p feeds a receiver that holds the source subscriber, and a single
 * manual signal on the receiver starts the first round. When the source completes, the receiver is
 * cancelled and downstream completes.
 */
package unnamed;

import java.util.Objects;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class RetryWhenOperator2<T> extends SourceFlowable<T, T> {
    final Function<? super Flowable<Throwable>, ? extends Publisher<?>> handler;

    public RetryWhenOperator2(Flowable<T> source, Function<? super Flowable<Throwable>, ? extends Publisher<?>> handler) {
        super(source);
        this.handler = handler;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        SerializedSubscriber2<T> serial = new SerializedSubscriber2<>(s);

        FlowableProcessor<Throwable> processor = Processors.create(8).serialized();

        Publisher<?> p;

        try {
            // If the handler throws or returns null, fatal errors are rethrown and any other error
            // goes straight to s, so the source is never subscribed.
            p = Objects.requireNonNull(handler.apply(processor), "handler returned a null Publisher");
        } catch (Throwable e) {
            ErrorPlugins.throwIfFatal(e);
            ErrorEmitter.error(e, s);
            return;
        }

        WhenSupport.WhenReceiver<T> receiver = new WhenSupport.WhenReceiver<>(source);

        RetryWhenSubscriber<T> sourceSubscriber = new RetryWhenSubscriber<>(serial, processor, receiver);

        // The link is set before p is subscribed, so the receiver already holds the source
        // subscriber when the handler's publisher starts emitting.
        s.onSubscribe(receiver.subscriber = sourceSubscriber);

        p.subscribe(receiver);

        // Signalled by hand after the handler's publisher is connected, so the first round does
        // not wait for the handler.
        receiver.onNext(0);
    }

    static final class RetryWhenSubscriber<T> extends WhenSupport.WhenSourceSubscriber<T, Throwable> {

        private static final long serialVersionUID = -2680129890138081029L;

        RetryWhenSubscriber(Subscriber<? super T> actual,
                            FlowableProcessor<Throwable> processor,
                            Subscription receiver) {
            super(actual, processor, receiver);
        }

        @Override
        public void onComplete() {
            // Completion ends the handler side too: the receiver is cancelled before downstream
            // completes.
            receiver.cancel();
            actual.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            // Errors are not forwarded downstream here; they go to handleError instead.
            handleError(t);
        }
    }
}
