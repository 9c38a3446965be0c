/*
 * TakeWhileSubscriber sits between upstream and downstream and hands itself to downstream as the
 * Subscription, forwarding request and cancel straight to upstream. While it is skipping items, it
 * requests one more item for each one it drops, so downstream demand is not used up. A predicate
 * exception cancels upstream and ends the stream with that error.
 */
package unnamed;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

// Drops items while the predicate holds, then passes every later item through.
public final class TakeWhileFlowable<T> extends O0O8O<T, T> {
    final z6<? super T> predicate;

    static final class TakeWhileSubscriber<T> implements O8u3007Ou3007oo<T>, Subscription {
        /**
         * Becomes true at the first item that fails the predicate and is never reset, so the
         * predicate is not tested again after that.
         */
        boolean done;
        final Subscriber<? super T> downstream;
        final z6<? super T> predicate;
        Subscription upstream;

        TakeWhileSubscriber(Subscriber<? super T> subscriber, z6<? super T> predicate) {
            this.downstream = subscriber;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // upstream is stored and this wrapper is passed downstream only when bh0.O88 accepts
            // the pair.
            if (bh0.O88(this.upstream, s)) {
                this.upstream = s;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (this.done) {
                this.downstream.onNext(t);
                return;
            }
            boolean b;
            try {
                b = this.predicate.test(t);
            } catch (Throwable e) {
                oou3007u3007o8.〇0〇oO08(e);
                // Upstream is cancelled before the error goes downstream, so no further items
                // arrive after the failure.
                this.upstream.cancel();
                this.downstream.onError(e);
                return;
            }
            if (b) {
                // A dropped item used up one unit of upstream demand without delivering anything,
                // and this request replaces it. For example, downstream requests 2 and the first
                // three items pass the test: each drop requests 1 more, so downstream still gets
                // both items it asked for.
                this.upstream.request(1);
                return;
            }
            this.done = true;
            this.downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            this.downstream.onError(t);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void request(long n) {
            this.upstream.request(n);
        }

        @Override
        public void cancel() {
            this.upstream.cancel();
        }
    }

    public TakeWhileFlowable(O8oOu300788O<T> source, z6<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    protected void o8oo80〇80(Subscriber<? super T> s) {
        // Each subscription gets its own TakeWhileSubscriber, so the done flag belongs to one
        // subscriber only.
        〇〇0.〇OO〇O〇(new TakeWhileFlowable.TakeWhileSubscriber<>(s, this.predicate));
    }
}
