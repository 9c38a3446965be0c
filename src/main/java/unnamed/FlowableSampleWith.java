/*
 * Samples a source publisher using a second, sampler publisher. The main subscriber requests
 * everything from the source and keeps only the latest item. Each item from the sampler sends that
 * item downstream if one is waiting. The emitLast flag chooses whether a pending item is still
 * delivered when either publisher completes. The main subscriber is itself an AtomicReference
 * holding the latest value, with demand kept in requested and the sampler subscription in
 * otherSubscription.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class FlowableSampleWith<T> extends Flowable2<T> {
    final Publisher<T> source;
    final Publisher<?> sampler;
    final boolean emitLast;

    public FlowableSampleWith(Publisher<T> source, Publisher<?> sampler, boolean emitLast) {
        this.source = source;
        this.sampler = sampler;
        this.emitLast = emitLast;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        // Both variants send through the same SerializedSubscriber, because downstream calls come
        // both from the source side (completion) and from the sampler side (ticks).
        SerializedSubscriber serializedSubscriber = new SerializedSubscriber(subscriber);
        if (this.emitLast) {
            this.source.subscribe(new SampleMainEmitLast(serializedSubscriber, this.sampler));
        } else {
            this.source.subscribe(new SampleMainNoLast(serializedSubscriber, this.sampler));
        }
    }

    static final class SampleMainEmitLast<T> extends SampleMainSubscriber<T> {
        private static final long serialVersionUID = -3029755663834015785L;

        final AtomicInteger wip = new AtomicInteger();

        volatile boolean done;

        SampleMainEmitLast(Subscriber<? super T> downstream, Publisher<?> sampler) {
            super(downstream, sampler);
        }

        @Override
        void complete() {
            done = true;
            // Increments wip without ever decrementing it, so after completion has run, later
            // sampler ticks find wip non-zero and do nothing.
            if (wip.getAndIncrement() == 0) {
                emit();
                downstream.onComplete();
            }
        }

        @Override
        void run() {
            // wip keeps run and complete from emitting at the same time. If complete arrives while
            // this loop is emitting, it sets done and raises wip. The decrement then stays
            // non-zero, and the next pass reads done as true, emits the final value and completes.
            if (wip.getAndIncrement() == 0) {
                do {
                    // done is read before emit, so a completion that arrives during emit is acted
                    // on in the next pass, after the value pending now has gone out.
                    boolean d = done;

                    emit();

                    if (d) {
                        downstream.onComplete();
                        return;
                    }
                } while (wip.decrementAndGet() != 0);
            }
        }
    }

    static final class SampleMainNoLast<T> extends SampleMainSubscriber<T> {
        private static final long serialVersionUID = -3029755663834015785L;

        SampleMainNoLast(Subscriber<? super T> downstream, Publisher<?> sampler) {
            super(downstream, sampler);
        }

        @Override
        void complete() {
            // Any value still pending is dropped.
            downstream.onComplete();
        }

        @Override
        void run() {
            emit();
        }
    }

    static final class OtherSubscriber<T> implements FlowableSubscriber<Object> {
        final SampleMainSubscriber<T> main;

        OtherSubscriber(SampleMainSubscriber<T> main) {
            this.main = main;
        }

        @Override
        public void onComplete() {
            main.otherComplete();
        }

        @Override
        public void onError(Throwable e) {
            main.otherError(e);
        }

        @Override
        public void onNext(Object t) {
            main.run();
        }

        @Override
        public void onSubscribe(Subscription s) {
            main.setOther(s);
        }

    }

    abstract static class SampleMainSubscriber<T> extends AtomicReference<T> implements FlowableSubscriber<T>, Subscription {

        private static final long serialVersionUID = -3517602651313910099L;
        final Subscriber<? super T> downstream;

        final Publisher<?> sampler;

        final AtomicLong requested = new AtomicLong();

        final AtomicReference<Subscription> otherSubscription = new AtomicReference<Subscription>();

        Subscription upstream;

        SampleMainSubscriber(Subscriber<? super T> downstream, Publisher<?> sampler) {
            this.downstream = downstream;
            this.sampler = sampler;
        }

        @Override
        public void cancel() {
            SubscriptionHelper2.cancel(otherSubscription);
            upstream.cancel();
        }

        abstract void complete();

        abstract void run();

        /**
         * getAndSet(null) takes the latest value and clears it. After source items 1, 2 and 3, one
         * tick delivers only 3, and a second tick with no new item delivers nothing. With zero
         * outstanding requests, the stream is cancelled and fails instead of buffering the value.
         */
        void emit() {
            T value = getAndSet(null);
            if (value != null) {
                if (requested.get() != 0L) {
                    downstream.onNext(value);
                    BackpressureHelper.produced(requested, 1);
                } else {
                    cancel();

                    downstream.onError(new MissingBackpressureException("Couldn't emit value due to lack of requests!"));
                }
            }
        }

        @Override
        public void onComplete() {
            // When the source ends, the sampler is cancelled first, so no further tick can call
            // run.
            SubscriptionHelper2.cancel(otherSubscription);
            complete();
        }

        @Override
        public void onError(Throwable t) {
            SubscriptionHelper2.cancel(otherSubscription);
            downstream.onError(t);
        }

        @Override
        public void onNext(T t) {
            lazySet(t);
        }

        @Override
        public void onSubscribe(Subscription s) {
            // The sampler is subscribed only after downstream has received this subscription. The
            // source is then asked for Long.MAX_VALUE items, because each new item only overwrites
            // the stored value.
            if (SubscriptionHelper2.setOnce(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);

                if (otherSubscription.get() == null) {
                    OtherSubscriber<T> other = new OtherSubscriber<T>(this);
                    sampler.subscribe(other);

                    s.request(Long.MAX_VALUE);
                }
            }
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper2.validate(n)) {
                BackpressureHelper.add(requested, n);
            }
        }

        /**
         * A sampler error or completion stops the source. On completion, complete() decides
         * whether the pending value is still emitted.
         */
        public void otherError(Throwable e) {
            upstream.cancel();
            downstream.onError(e);
        }

        public void otherComplete() {
            upstream.cancel();
            complete();
        }

        void setOther(Subscription o) {
            SubscriptionHelper2.deferredSetOnce(otherSubscription, o, Long.MAX_VALUE);
        }
    }

}
