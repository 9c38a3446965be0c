/*
 * Makes a flowable emit only its single item. Each subscriber gets a DefaultSubscriber, which
 * requests everything from the source and keeps at most one value. On completion it emits that
 * value, or the default if none arrived; with no value at all it either completes empty or fails
 * with NoSuchElementException, as failOnEmpty decides. A second item cancels the source and
 * signals IllegalArgumentException. The done flag turns every later source signal into a no-op,
 * and late errors go to the global hook.
 */
package unnamed;

import java.util.NoSuchElementException;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class FlowableSingleDefault<T> extends SourceFlowable<T, T> {

    final T defaultValue;

    final boolean failOnEmpty;

    public FlowableSingleDefault(Flowable<T> source, T defaultValue, boolean failOnEmpty) {
        super(source);
        this.defaultValue = defaultValue;
        this.failOnEmpty = failOnEmpty;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        // A new subscriber per subscription keeps the stored value and the done flag separate for
        // each subscriber.
        source.subscribe(new DefaultSubscriber<T>(s, defaultValue, failOnEmpty));
    }

    static final class DefaultSubscriber<T> extends SingleItemSubscription<T> implements FlowableSubscriber2<T> {

        private static final long serialVersionUID = -5526049321428043809L;

        final T defaultValue;

        final boolean failOnEmpty;

        Subscription upstream;

        boolean done;

        DefaultSubscriber(Subscriber<? super T> actual, T defaultValue, boolean failOnEmpty) {
            super(actual);
            this.defaultValue = defaultValue;
            this.failOnEmpty = failOnEmpty;
        }

        @Override
        public void cancel() {
            // Cancels both the downstream-facing item subscription and the source.
            super.cancel();
            upstream.cancel();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;

            // The item is cleared once it is taken. Example: an empty source with default "x"
            // emits "x"; with a null default and failOnEmpty false, it just completes.
            T v = value;
            value = null;
            if (v == null) {
                v = defaultValue;
            }
            if (v == null) {
                if (failOnEmpty) {
                    downstream.onError(new NoSuchElementException());
                } else {
                    downstream.onComplete();
                }
            } else {
                emit(v);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // A non-null stored value means this is a second item. For items 1 then 2, the source
            // is cancelled on the arrival of 2.
            if (value != null) {
                done = true;
                upstream.cancel();
                downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }
            value = t;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Accepts only the first subscription.
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;
                downstream.onSubscribe(this);
                // Downstream demand does not limit the source, because the whole source must be
                // consumed to know that it holds only one item.
                s.request(Long.MAX_VALUE);
            }
        }
    }
}
