package unnamed;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * An obfuscated name some operators use for the count of a flowable source: it emits how many items
 * the source had, once it completes.
 */
public final class u3007O000O0<T> extends O0O80O<Long> {
    final O0O80O<T> source;

    public u3007O000O0(O0O80O<T> source) {
        this.source = source;
    }

    @Override
    protected void OOoo0〇0(Subscriber<? super Long> s) {
        source.〇808(new CountSubscriber(s));
    }

    /** Counts the upstream's items and emits the count once it completes. */
    static final class CountSubscriber extends BasicSubscriber<Long> implements Oo0o8u3007u30070<Object> {
        private static final long serialVersionUID = 1L;

        Subscription upstream;
        long count;

        CountSubscriber(Subscriber<? super Long> downstream) {
            super(downstream);
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;
                downstream.onSubscribe(this);
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(Object t) {
            count++;
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            complete(count);
        }

        @Override
        public void cancel() {
            super.cancel();
            upstream.cancel();
        }
    }
}
