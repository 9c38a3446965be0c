/*
 * Emits only the last count items of a source Flowable, and only once the source completes. The
 * subscriber requests everything from upstream and keeps a sliding window in the ArrayDeque it
 * extends. On completion it replays that window downstream within the amount requested. request
 * and onComplete both enter drain, where the wip counter lets only one thread emit at a time while
 * later calls make the active one loop again.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Takes a specified number of elements from the end of a Flowable sequence.
 * 
 * @param <T> the value type
 */
public final class FlowableTakeLast<T> extends SourceFlowable<T, T> {

    final int count;
    public FlowableTakeLast(Flowable<T> source, int count) {
        super(source);
        this.count = count;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new TakeLastSubscriber<T>(s, count));
    }

    /**
     * Subclassing ArrayDeque makes the subscriber its own buffer; onNext fills it before
     * completion and drain empties it only after done is set.
     */
    static final class TakeLastSubscriber<T> extends ArrayDeque<T> implements FlowableSubscriber2<T>, Subscription {
        private static final long serialVersionUID = 7240042530241604978L;

        final Subscriber<? super T> actual;
        
        final int limit;

        Subscription upstream;

        volatile boolean cancelled;
        
        volatile boolean done;
        
        final AtomicLong requested;
        
        final AtomicInteger wip;
        
        TakeLastSubscriber(Subscriber<? super T> actual, int limit) {
            this.actual = actual;
            this.limit = limit;
            this.requested = new AtomicLong();
            this.wip = new AtomicInteger();
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;

                actual.onSubscribe(this);
                // Upstream is unbounded because the last items are unknown until completion, so
                // downstream backpressure applies only to the replay.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            // Keeps the window at limit items: with limit 3 and values 1 to 5, items 1 and 2 are
            // dropped and 3, 4, 5 remain.
            if (limit == size()) {
                poll();
            }
            
            offer(t);
        }

        @Override
        public void onError(Throwable t) {
            actual.onError(t);
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.add(requested, n);
                drain();
            }
        }

        @Override
        public void cancel() {
            cancelled = true;
            upstream.cancel();
        }

        void drain() {
            // Only the caller that raises wip from 0 runs the loop; the others just bump it so the
            // loop makes one more pass.
            if (wip.getAndIncrement() != 0) {
                return;
            }
            
            final Subscriber<? super T> a = actual;
            
            long r = requested.get();
            
            for (;;) {
                // if cancelled, we just stop.
                boolean cancelled = this.cancelled;
                if (cancelled) {
                    return;
                }
                boolean done = this.done;
                
                // the buffered values are only emitted once the upstream has completed
                if (done) {
                    // e counts the items emitted in this pass and stops at the requested amount r.
                    long e = 0L;
                    
                    // if there are requests
                    while (e != r) {
                        cancelled = this.cancelled;
                        if (cancelled) {
                            return;
                        }
                        
                        T v = poll();
                        
                        // An empty deque yields null from poll, meaning the window is exhausted
                        // and the sequence ends.
                        if (v == null) {
                            a.onComplete();
                            return;
                        }
                        
                        a.onNext(v);
                        
                        e++;
                    }
                    
                    // Completes even when requests have run out, as long as nothing is left; with
                    // 3 buffered items and a request of 3 this fires right after the third.
                    if (isEmpty()) {
                        a.onComplete();
                        return;
                    }
                    
                    if (e != 0) {
                        // r is refreshed from requested once the e emitted items are taken off it,
                        // so the next pass starts from the current demand.
                        r = BackpressureHelper.produced(requested, e);
                    }
                }
                
                // A nonzero result means drain was entered again in the meantime, so the loop
                // repeats to pick up that work.
                if (wip.decrementAndGet() == 0) {
                    break;
                }
            }
            
        }
    }
}
