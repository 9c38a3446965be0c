/*
 * Exposes a single-value source as a Publisher. The subscriber wraps the Reactive Streams
 * downstream, receives the source's signals, and forwards an error as it is. A success value is
 * passed to the inherited complete method. Cancelling the Publisher side also disposes the source
 * subscription.
 */
package unnamed;

import org.reactivestreams.Subscriber;

/**
 * Wraps a SingleSource and signals its success value or error via a Publisher.
 */
public final class SingleToFlowable<T> extends Flowable2<T> {
    final SingleSource<? extends T> source;

    public SingleToFlowable(SingleSource<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new SingleToFlowableSubscriber<T>(s));
    }

    static final class SingleToFlowableSubscriber<T> extends BasicSubscriber<T> implements SingleObserver2<T> {

        private static final long serialVersionUID = 187782011903685568L;

        Disposable upstream;

        SingleToFlowableSubscriber(Subscriber<? super T> actual) {
            super(actual);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The Disposable is stored and the downstream told of the subscription only when
            // validate accepts it.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void cancel() {
            // The inherited cancel runs first, then the source subscription stored in onSubscribe
            // is disposed.
            super.cancel();
            upstream.dispose();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSuccess(T t) {
            complete(t);
        }
    }
}
