/*
 * Counts every item a Flowable emits and reports the total once as a single value. Subscribing
 * wraps the downstream observer in a CountSubscriber and passes it to the source. The subscriber
 * first gives downstream itself as the disposable, then requests without limit. It increments a
 * counter for each item, and on completion calls onSuccess with the count, or forwards an error
 * instead. For example, three items and then completion give onSuccess(3), and an empty source
 * gives onSuccess(0).
 */
package unnamed;

import org.reactivestreams.Subscription;

/**
 * Counts the number of emitted items from the source Flowable.
 *
 */
public final class FlowableCountSingle<T> extends p20<Long> implements ou30070u3007u3007o8o8<Long> {

    final O0O80O<T> source;

    /**
     * Constructs an instance with the given source.
     * @param source the source to count items emitted by
     */
    public FlowableCountSingle(O0O80O<T> source) {
        this.source = source;
    }

    @Override
    protected void 〇OO〇8〇O80(j60<? super Long> observer) {
        source.〇808(new CountSubscriber(observer));
    }

    @Override
    public O0O80O<Long> o8〇0〇() {
        return ap.oO(new u3007O000O0<T>(source));
    }

    static final class CountSubscriber implements Oo0o8u3007u30070<Object>, ou3007O0u3007O0 {

        final j60<? super Long> downstream;

        Subscription upstream;

        /**
         * A plain long works because onNext signals reach one subscriber one at a time, so only
         * that signal path touches it.
         */
        long count;

        CountSubscriber(j60<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public boolean Oo0() {
            // The CANCELLED sentinel marks disposal. dispose, onError and onComplete all set it,
            // so this returns true after any of them.
            return upstream == ah0.CANCELLED;
        }

        @Override
        public void dispose() {
            upstream.cancel();
            upstream = ah0.CANCELLED;
        }

        @Override
        public void onSubscribe(Subscription d) {
            if (ah0.O88(upstream, d)) {
                upstream = d;

                downstream.Oo(this);

                // Every item must be seen to count it, so demand is unbounded. This call comes
                // after downstream.Oo, so downstream holds its disposable before items arrive.
                d.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(Object value) {
            count++;
        }

        @Override
        public void onError(Throwable e) {
            upstream = ah0.CANCELLED;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            upstream = ah0.CANCELLED;
            downstream.onSuccess(count);
        }
    }
}
