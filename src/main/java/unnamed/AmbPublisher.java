/*
 * Subscribes to the given Maybe sources one at a time, in array order, and passes each success
 * value downstream under request-driven backpressure, completing after the last source finishes.
 * AmbSubscriber is both the observer of the active source and the downstream Subscription. Each
 * signal stores its outcome in current and calls drain, a serialized loop that emits a held value
 * when demand allows and then subscribes the next source. Errors are forwarded straight
 * downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class AmbPublisher<T> extends Flowable<T>{

    final MaybeSource<? extends T>[] sources;
    public AmbPublisher(MaybeSource<? extends T>[] sources) {
        this.sources = sources;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        AmbSubscriber<T> amb = new AmbSubscriber<>( s, sources);
        s.onSubscribe(amb);
        // onSubscribe comes first so downstream can request or cancel before drain subscribes the
        // first source.
        amb.drain();
    }

    static final class AmbSubscriber<T> extends AtomicInteger implements DownstreamObserver<T>, Subscription {

        private static final long serialVersionUID = 3520831347801429610L;
        final Subscriber<? super T> downstream;

        final MaybeSource<? extends T>[] sources;

        final AtomicLong requested;

        final SequentialDisposable arbiter;

        /**
         * Holds a pending success value, the COMPLETE marker when the active source finished empty
         * or at start, or null while a source is still running.
         */
        final AtomicReference<Object> current;

        int nextIndex;

        long produced;

        AmbSubscriber(Subscriber<? super T> actual, MaybeSource<? extends T>[] sources) {
            this.downstream = actual;
            this.sources = sources;
            this.requested = new AtomicLong();
            this.arbiter = new SequentialDisposable();
            // Starting at COMPLETE makes the first drain skip emission and subscribe sources[0].
            this.current = new AtomicReference<Object>(NotificationLite.COMPLETE);
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            arbiter.replace(d);
        }

        void drain() {
            // Work-in-progress guard: only the caller that moves the count from 0 runs the loop,
            // and concurrent callers just bump it so the loop repeats.
            if (getAndIncrement() != 0) {
                return;
            }

            final AtomicReference<Object> current = this.current;
            final Subscriber<? super T> downstream = this.downstream;
            final SequentialDisposable arbiter = this.arbiter;

            do {
                if (arbiter.isDisposed()) {
                    current.lazySet(null); // cleanup the atomic reference
                    return;
                }

                Object onSuccess = current.get();
                if (onSuccess != null) {
                    if (onSuccess != NotificationLite.COMPLETE) {
                        long emitted = produced;
                        // With no outstanding demand, for example requested 2 and produced 2, the
                        // value stays in current until request raises requested and drains again.
                        if (emitted != requested.get()) {
                            produced = emitted + 1;
                            current.lazySet(null); // cleanup atomic reference
                            downstream.onNext((T)onSuccess);
                        } else {
                            // continue goes to the while test, so the loop exits once pending
                            // drain calls are used up.
                            continue;
                        }
                    } else {
                        current.lazySet(null); // cleanup atomic reference
                    }

                    if (!arbiter.isDisposed()) {
                        int index = nextIndex;
                        MaybeSource<? extends T>[] sources = this.sources;
                        // With two sources, nextIndex is 2 after both were subscribed, so the next
                        // COMPLETE or emitted value ends the stream.
                        if (index == sources.length) {
                            downstream.onComplete();
                            return;
                        } else {
                            nextIndex = index + 1;
                            // A source that signals synchronously re-enters drain, which only
                            // bumps the counter, so this loop handles it instead of recursing.
                            sources[index].subscribe(this);
                        }
                    }
                }
            } while (decrementAndGet() != 0);
        }

        @Override
        public void cancel() {
            arbiter.dispose();
        }

        @Override
        public void onComplete() {
            current.lazySet(NotificationLite.COMPLETE);
            drain();
        }

        @Override
        public void onError(Throwable e) { downstream.onError(e);
        }

        @Override
        public void onSuccess(T value) {
            current.lazySet(value);
            drain();
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.add(requested, n);
                drain();
            }
        }

    }

}
