/*
 * Relays a Maybe source to its observer unless a second publisher signals first, in which case the
 * source is dropped. On that timeout, either a TimeoutException is raised or a fallback Maybe is
 * subscribed. A main observer holds the source's disposable and races the source against the
 * timer: whichever side first swaps that reference to DISPOSED gets to send the one terminal
 * signal. A timer subscriber feeds the publisher's events back to the main observer, and a
 * pass-through observer relays the fallback's result.
 */
package unnamed;

import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

public final class MaybeTimeoutPublisher<T, U> extends AbstractMaybe<T, T> {

    final Publisher<U> timeoutIndicator;

    final MaybeSource<? extends T> fallback;

    public MaybeTimeoutPublisher(MaybeSource<T> source, Publisher<U> timeoutIndicator, MaybeSource<? extends T> fallback) {
        super(source);
        this.timeoutIndicator = timeoutIndicator;
        this.fallback = fallback;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        TimeoutMainObserver<T, U> parent = new TimeoutMainObserver<T, U>(observer, fallback);
        // The downstream gets the disposable before either subscription starts, so it can dispose
        // early. The timer is subscribed before the source.
        observer.onSubscribe(parent);
        timeoutIndicator.subscribe(parent.timeoutObserver);
        source.subscribe(parent);
        RxHooks.onSubscribe(parent);
    }

    /**
     * Its own reference holds the source's disposable; DISPOSED there means the outcome is already
     * decided.
     */
    static final class TimeoutMainObserver<T, U>
            extends AtomicReference<Disposable>
            implements MaybeObserver<T>, Disposable {

        private static final long serialVersionUID = -5955289211445418871L;

        final MaybeObserver<? super T> downstream;

        final TimeoutPublisherObserver<T, U> timeoutObserver;

        final MaybeSource<? extends T> fallbackSource;

        final DownstreamObserver<T> fallbackObserver;

        TimeoutMainObserver(MaybeObserver<? super T> actual, MaybeSource<? extends T> fallback) {
            this.downstream = actual;
            this.timeoutObserver = new TimeoutPublisherObserver<T, U>(this);
            this.fallbackSource = fallback;
            // Made only when there is a fallback, which is why dispose checks for null.
            this.fallbackObserver = fallback != null ? new DownstreamObserver<T>(actual) : null;
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void dispose() {
            // Disposes the source, the timer subscription and, if present, the fallback.
            DisposableHelper.dispose(this);
            SubscriptionHelper2.cancel(timeoutObserver);
            DownstreamObserver<T> fo = fallbackObserver;
            if (fo != null) {
                DisposableHelper.dispose(fo);
            }
        }

        @Override
        public void onComplete() {
            SubscriptionHelper2.cancel(timeoutObserver);
            // Only the first caller to swap in DISPOSED sends the signal, so a source signal that
            // arrives after a timeout is dropped.
            if (getAndSet(DisposableHelper.DISPOSED) != DisposableHelper.DISPOSED) {
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            SubscriptionHelper2.cancel(timeoutObserver);
            if (getAndSet(DisposableHelper.DISPOSED) != DisposableHelper.DISPOSED) {
                downstream.onError(e);
            } else {
                // A late error cannot go downstream a second time, so it goes to the global error
                // handler.
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onSuccess(T value) {
            SubscriptionHelper2.cancel(timeoutObserver);
            if (getAndSet(DisposableHelper.DISPOSED) != DisposableHelper.DISPOSED) {
                downstream.onSuccess(value);
            }
        }

        public void onTimeoutError(Throwable ex) {
            // Going on only when this dispose call reports success makes the timeout lose to a
            // source signal that has already finished.
            if (DisposableHelper.dispose(this)) {
                downstream.onError(ex);
            } else {
                RxJavaPlugins.onError(ex);
            }
        }

        public void onTimeout() {
            if (DisposableHelper.dispose(this)) {
                MaybeSource<? extends T> fb = fallbackSource;
                if (fb == null) {
                    downstream.onError(new TimeoutException());
                } else {
                    // The fallback's signals reach the same downstream through fallbackObserver,
                    // which dispose can cancel.
                    fb.subscribe(fallbackObserver);
                }
            }
        }

    }

    static final class TimeoutPublisherObserver<T, U>
            extends AtomicReference<Subscription>
            implements FlowableSubscriber<Object> {

        private static final long serialVersionUID = 8663801314800248617L;

        final TimeoutMainObserver<T, U> parent;

        TimeoutPublisherObserver(TimeoutMainObserver<T, U> parent) {
            this.parent = parent;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Asks for Long.MAX_VALUE items, so the timer is never held back by missing demand.
            SubscriptionHelper2.deferredSetOnce(this, s, Long.MAX_VALUE);
        }

        @Override
        public void onNext(Object t) {
            get().cancel();
            // The first item from the timer publisher counts as the timeout, and its subscription
            // is cancelled first so no more items come.
            parent.onTimeout();
        }

        @Override
        public void onError(Throwable t) {
            parent.onTimeoutError(t);
        }

        @Override
        public void onComplete() {
            // Completion without any item also counts as a timeout.
            parent.onTimeout();
        }

    }

    /**
     * Forwards the fallback's signals unchanged; its reference holds the fallback's disposable so
     * the main observer can dispose it.
     */
    static final class DownstreamObserver<T>
    extends AtomicReference<Disposable>
    implements MaybeObserver<T> {

        private static final long serialVersionUID = 8663801314800248617L;

        final MaybeObserver<? super T> downstream;

        DownstreamObserver(MaybeObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }
    }
}
