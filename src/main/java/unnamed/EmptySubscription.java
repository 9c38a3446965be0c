package unnamed;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * An upstream that holds nothing: what operators give a subscriber that they end at once, and
 * helpers that do that.
 */
public enum EmptySubscription implements Subscription, Disposable2 {
    /** Stands where no upstream is, or after it ended. */
    INSTANCE,
    /** Given to subscribers of a source that never signals. */
    NEVER;

    @Override
    public void request(long n) {
        SubscriptionHelper.validate(n);
    }

    @Override
    public void cancel() {
        // nothing to cancel
    }

    @Override
    public void dispose() {
        // nothing to dispose
    }

    @Override
    public boolean isDisposed() {
        return this == INSTANCE;
    }

    /** Subscribes {@code s} to nothing and signals {@code e} to it. */
    public static void error(Throwable e, Subscriber<?> s) {
        s.onSubscribe(INSTANCE);
        s.onError(e);
    }

    public static void error(Throwable e, SimpleObserver<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

    public static void error(Throwable e, MaybeObserver<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

    public static void error(Throwable e, SingleObserver2<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

    public static void error(Throwable e, Subscriber2 observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

    /** Subscribes {@code s} to nothing and completes it. */
    public static void complete(Subscriber<?> s) {
        s.onSubscribe(INSTANCE);
        s.onComplete();
    }

    public static void complete(SimpleObserver<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    public static void complete(MaybeObserver<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    public static void complete(Subscriber2 observer) {
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    /** A subscriber that ignores every signal, to stand in for a downstream that was let go. */
    @SuppressWarnings("unchecked")
    public static <T> Subscriber<T> nullSubscriber() {
        return (Subscriber<T>) NullSubscriber.NULL;
    }

    enum NullSubscriber implements Subscriber<Object> {
        NULL;

        @Override
        public void onSubscribe(Subscription s) {
        }

        @Override
        public void onNext(Object t) {
        }

        @Override
        public void onError(Throwable t) {
        }

        @Override
        public void onComplete() {
        }
    }
}
