/*
 * Turns the single success value of a MaybeSource into an Iterable through the mapper and feeds
 * its elements to a Reactive Streams Subscriber. The inner subscriber plays two roles: it is the
 * MaybeObserver upstream and the Subscription/queue downstream. onSuccess stores the iterator in
 * current and calls drain, request adds demand and calls drain, and drain emits at most the
 * outstanding demand. An empty Maybe or an empty Iterable completes right away. When the
 * downstream negotiates fusion mode bit 2, drain only signals readiness and the downstream pulls
 * elements through poll.
 */
package unnamed;

import androidx.annotation.Nullable;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscriber;

/**
 * Flattens the success value of the MaybeSource with an Iterable and emits its items one-by-one
 * while honoring downstream backpressure.
 *
 * @param <T> the source value type
 * @param <R> the element type of the Iterable and the result
 */
public final class FlatMapIterable<T, R> extends Flowable2<R> {

    final MaybeSource<T> source;

    final ThrowingFunction2<? super T, ? extends Iterable<? extends R>> mapper;

    public FlatMapIterable(MaybeSource<T> source, ThrowingFunction2<? super T, ? extends Iterable<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Subscriber<? super R> s) {
        source.subscribe(new FlatMapIterableSubscriber<T, R>(s, mapper));
    }

    static final class FlatMapIterableSubscriber<T, R> extends BasicFuseableSubscriber<R>
            implements MaybeObserver<T> {

        private static final long serialVersionUID = -8938804753851907758L;

        final Subscriber<? super R> downstream;

        final ThrowingFunction2<? super T, ? extends Iterable<? extends R>> mapper;

        Disposable upstream;

        /**
         * Checked before and after every emission so that cancel stops a loop mid-iteration. It is
         * volatile because cancel may run on a different thread than the loop.
         */
        volatile boolean cancelled;

        /**
         * Non-null only from a successful non-empty mapping until poll exhausts it or clear runs.
         * isEmpty treats null as empty.
         */
        volatile Iterator<? extends R> current;

        /**
         * Set by requestFusion and read by drain to switch to the signal-only path.
         */
        boolean outputFused;

        /**
         * Outstanding downstream demand. request raises it and produced lowers it; Long.MAX_VALUE
         * means unbounded.
         */
        final AtomicLong requested;

        FlatMapIterableSubscriber(Subscriber<? super R> actual,
                                  ThrowingFunction2<? super T, ? extends Iterable<? extends R>> mapper) {
            this.downstream = actual;
            this.mapper = mapper;
            this.requested = new AtomicLong();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe, so only the first Disposable is kept and the
            // downstream is told only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        /**
         * Unbounded path that emits without counting demand. It calls next before hasNext, so the
         * iterator it receives must already be known to have an element, which onSuccess
         * guarantees. Elements pass through without the null check that drain applies.
         */
        void drainIterator(Subscriber<? super R> a, Iterator<? extends R> it) {
            for (;;) {
                if (cancelled) {
                    return;
                }

                R v;

                try {
                    v = it.next();
                }
                catch (Throwable e) {
                    ErrorReporter.report(e);
                    a.onError(e);
                    return;
                }

                a.onNext(v);

                // Re-checked after onNext because the downstream may cancel from inside onNext.
                if (cancelled) {
                    return;
                }

                boolean b;

                try {
                    b = it.hasNext();
                } catch (Throwable e) {
                    ErrorReporter.report(e);
                    a.onError(e);
                    return;
                }

                if (!b) {
                    a.onComplete();
                    return;
                }
            }
        }

        @Override
        public void cancel() {
            // Sets the flag first so that any running loop stops at its next check, then disposes
            // the upstream Maybe and marks it DISPOSED.
            cancelled = true;
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public void clear() {
            current = null;
        }

        @Override
        public boolean isEmpty() {
            return current == null;
        }

        void drain() {
            // The inherited counter serializes draining. Only the caller that moves it from 0 runs
            // the loop; other callers only bump it so the running loop makes another pass.
            // Example: request(2) arrives during emission and the counter goes from 1 to 2, so
            // after the pass addAndGet(-1) leaves 1 and the loop repeats with the new demand.
            if (getAndIncrement() != 0) {
                return;
            }

            int missed = 1;

            Subscriber<? super R> a = downstream;
            Iterator<? extends R> it = current;

            // In fused mode a single onNext(null) tells the downstream that data can be polled,
            // followed by onComplete; the real elements come from poll.
            if (outputFused && it != null) {
                a.onNext(null);
                a.onComplete();
                return;
            }

            for (;;) {

                if (it != null) {
                    long r = requested.get();

                    // With unbounded demand, per-item accounting is skipped entirely.
                    if (r == Long.MAX_VALUE) {
                        drainIterator(a, it);

                        return;
                    }

                    long e = 0L;

                    // Emits while the count e is below the demand snapshot r. Example: with r=3
                    // and 5 elements, 3 are emitted, 3 is subtracted from requested, and the rest
                    // wait for another request.
                    while (e != r) {
                        if (cancelled) {
                            return;
                        }

                        R v;

                        try {
                            v = Preconditions2.requireNonNull(it.next(), "The iterator returned a null value");
                        } catch (Throwable ex) {
                            ErrorReporter.report(ex);
                            a.onError(ex);
                            return;
                        }

                        a.onNext(v);

                        if (cancelled) {
                            return;
                        }

                        e++;

                        boolean b;

                        try {
                            b = it.hasNext();
                        } catch (Throwable ex) {
                            ErrorReporter.report(ex);
                            a.onError(ex);
                            return;
                        }

                        if (!b) {
                            a.onComplete();
                            return;
                        }
                    }

                    if (e != 0L) {
                        // Subtracts only what was emitted, so demand added concurrently by request
                        // is kept.
                        BackpressureHelper.produced(requested, e);
                    }
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }

                // it can still be null if drain ran from request before onSuccess. Re-reading
                // current lets the next pass pick up an iterator that was set in the meantime.
                if (it == null) {
                    it = current;
                }
            }
        }

        @Override
        public void onComplete() {
            // The Maybe completed without a value, so there is nothing to iterate.
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(e);
        }

        @Override
        public void onSuccess(T value) {
            Iterator<? extends R> it;
            boolean hasNext;

            // The mapper, iterator() and hasNext all run inside the try so that any failure
            // becomes onError. An empty Iterable completes without setting current.
            try {
                it = mapper.apply(value).iterator();

                hasNext = it.hasNext();
            } catch (Throwable ex) {
                ErrorReporter.report(ex);
                downstream.onError(ex);
                return;
            }

            if (!hasNext) {
                downstream.onComplete();
                return;
            }

            // current must be published before drain reads it.
            current = it;
            drain();
        }

        @Nullable
        @Override
        public R poll() throws Exception {
            // Fused pull: returns the next element and nulls current once the iterator has no
            // more, which makes isEmpty true. Returns null when no iterator is held.
            Iterator<? extends R> it = current;
            if (it != null) {
                R v = Preconditions2.requireNonNull(it.next(), "The iterator returned a null value");
                if (!it.hasNext()) {
                    current = null;
                }
                return v;
            }
            return null;
        }

        @Override
        public void request(long n) {
            // A non-positive n fails validate and is neither added nor drained.
            if (SubscriptionHelper2.validate(n)) {
                BackpressureHelper.add(requested, n);
                drain();
            }
        }

        @Override
        public int requestFusion(int mode) {
            // Only a mode containing bit 2 is accepted. Any other mode returns 0 and keeps the
            // normal emission path.
            if ((mode & 2) != 0) {
                outputFused = true;
                return 2;
            }
            return 0;
        }
    }
}
