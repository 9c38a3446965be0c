/*
 * Reduces a parallel source to one value in two stages. Each rail's ReduceSubscriber folds its own
 * items with the reducer and, on completion, hands its partial result to ParallelReduceMain. The
 * main subscriber pairs finished partials through a shared SlotPair; whichever caller completes a
 * pair reduces both values and offers the result again, so partials merge as rails finish. A
 * counter set to the rail count triggers the final emission when the last rail completes. The
 * first error cancels all rails and goes downstream, while later different errors go to
 * RxJavaPlugins.onError.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Reduces each 'rail' into a single value, then reduces those values into a
 * single result.
 *
 * @param <T> the value type
 */
public final class ParallelReduce<T> extends Flowable2<T> {

    final ParallelFlowable<? extends T> source;

    final ReduceFunction<T, T, T> reducer;

    public ParallelReduce(ParallelFlowable<? extends T> source,
                          ReduceFunction<T, T, T> reducer) {
        this.source = source;
        this.reducer = reducer;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        // Builds one ReduceSubscriber per rail, and calls onSubscribe downstream before
        // subscribing the rails so that downstream can cancel before any rail starts.
        ParallelReduceMain<T> parent = new ParallelReduceMain<T>(s,
                source.parallelism(), reducer);
        s.onSubscribe(parent);
        source.subscribe(parent.subscribers);
    }

    /**
     * The inherited integer counts claimed slots (0, 1, then 2 when full), while arrivals counts
     * values actually written; the pair is handed out only after both writes finish, not merely
     * after both claims.
     */
    static final class SlotPair<T> extends AtomicInteger {
        private static final long serialVersionUID = 473971317683868662L;

        T first;

        T second;

        final AtomicInteger arrivals = new AtomicInteger();

        /**
         * Atomically counts one stored value and checks if both values have
         * arrived.
         *
         * @return true if both values have arrived
         */
        boolean arriveSecond() {
            // Exactly one caller, the second writer, sees true.
            return arrivals.incrementAndGet() == 2;
        }

        /**
         * Atomically tries to occupy a slot of this pair.
         *
         * @return -1 if both slots are already taken, 0 if the caller is the
         * first to arrive in this pair, 1 if the caller is the second to
         * arrive in this pair
         */
        int claimSlot() {
            // CAS loop: a state of 0 returns 0 and becomes 1, a state of 1 returns 1 and becomes
            // 2, and a state of 2 means full and returns -1.
            for (; ; ) {
                int state = get();
                if (state >= 2) {
                    return -1;
                }
                if (compareAndSet(state, state + 1)) {
                    return state;
                }
            }
        }
    }

    static final class ReduceSubscriber<T>
            extends AtomicReference<Subscription> implements FlowableSubscriber<T> {

        private static final long serialVersionUID = -7954444275102466525L;

        final ParallelReduceMain<T> parent;

        final ReduceFunction<T, T, T> reducer;

        T value;

        boolean done;

        ReduceSubscriber(ParallelReduceMain<T> parent,
                         ReduceFunction<T, T, T> reducer) {
            this.parent = parent;
            this.reducer = reducer;
        }

        void cancel2() {
            SubscriptionHelper2.cancel(this);
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Requests without limit, since reducing a rail consumes every item it emits.
            SubscriptionHelper2.setOnce(this, s, Long.MAX_VALUE);
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            T v = value;
            // The first item becomes the accumulator as is; for items 1, 2, 3 and a sum reducer,
            // value goes 1, then 3, then 6.
            if (v == null) {
                value = t;
            } else {
                try {
                    v = Preconditions2
                            .requireNonNull(reducer.apply(v, t),
                                    "The reducer returned a null value");
                } catch (Throwable ex) {
                    // Cancels this rail's upstream and routes through onError, which sets done so
                    // any later items are dropped.
                    ErrorReporter.report(ex);
                    get().cancel();
                    onError(ex);

                    return;
                }

                value = v;
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // A terminal error after done is sent to the global handler instead of downstream.
                RxJavaPlugins.onError(t);
            } else {
                done = true;
                parent.fail(t);
            }
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                // Value is still null if the rail emitted nothing, and innerComplete then skips
                // pairing.
                parent.innerComplete(value);
            }
        }
    }

    static final class ParallelReduceMain<T> extends BasicSubscriber<T> {

        private static final long serialVersionUID = -5370107872170712765L;

        final ReduceSubscriber<T>[] subscribers;

        final ReduceFunction<T, T, T> reducer;

        /**
         * Holds the pair currently being filled, or null between pairs.
         */
        final AtomicReference<SlotPair<T>> slots;

        final AtomicInteger remaining;

        final AtomicReference<Throwable> error;

        ParallelReduceMain(Subscriber<? super T> subscriber, int n,
                           ReduceFunction<T, T, T> reducer) {
            super(subscriber);
            @SuppressWarnings("unchecked")
            ReduceSubscriber<T>[] a = new ReduceSubscriber[n];
            for (int i = 0; i < n; i++) {
                a[i] = new ReduceSubscriber<T>(this, reducer);
            }
            this.subscribers = a;
            this.reducer = reducer;

            this.slots = new AtomicReference<SlotPair<T>>();
            this.remaining = new AtomicInteger();
            this.error = new AtomicReference<Throwable>();

            this.remaining.lazySet(n);
        }

        @Override
        public void cancel() {
            for (ReduceSubscriber<T> s : subscribers) {
                s.cancel2();
            }

        }

        /**
         * Tries to acquire a slot and if there is a pair already available,
         * returns it.
         *
         * @param value the value to store
         * @return the slot pair if the current parent "arrives" last
         */
        SlotPair<T> acquireSlot(final T value) {

            for (; ; ) {

                SlotPair<T> curr = slots.get();

                if (curr == null) {
                    curr = new SlotPair<T>();
                    // A failed CAS means another rail installed a pair first, so the loop rereads
                    // and uses that one.
                    if (!slots.compareAndSet(null, curr)) {
                        continue;
                    }

                }

                int c = curr.claimSlot();

                // The pair is full, so this caller tries to clear it, letting a fresh pair be
                // installed, and then retries.
                if (c < 0) {
                    slots.compareAndSet(curr, null);
                    continue;
                }

                if (c == 0) {
                    curr.first = value;
                } else {
                    curr.second = value;
                }

                // Only the caller whose write completes the pair removes it and returns it for
                // reduction, so each pair is reduced once.
                if (curr.arriveSecond()) {
                    slots.compareAndSet(curr, null);
                    return curr;
                }
                return null;
            }
        }

        void fail(Throwable ex) {
            // Only the first error cancels the rails and reaches downstream.
            if (error.compareAndSet(null, ex)) {
                cancel();

                downstream.onError(ex);
            } else if (ex != error.get()) {
                RxJavaPlugins.onError(ex);
            }
        }

        void innerComplete(T value) {

            if (value != null) {

                // Rails finishing with A then B: A is stored and null returned; B completes the
                // pair, reduces it to AB, and loops to store AB in a fresh pair, where a later C
                // can join it.
                for (; ; ) {

                    SlotPair<T> pair = acquireSlot(value);

                    if (pair == null) {
                        break;
                    }

                    try {
                        value = Preconditions2
                                .requireNonNull(reducer
                                                .apply(pair.first, pair.second),
                                        "The reducer returned a null value");
                    } catch (Throwable ex) {
                        ErrorReporter.report(ex);
                        // Returns without decrementing remaining, so completion can never follow a
                        // reducer failure.
                        fail(ex);
                        return;
                    }
                }
            }

            // Runs only for the last rail to finish; by then at most one value is left, held in
            // the pair's first slot.
            if (remaining.decrementAndGet() == 0) {
                SlotPair<T> pair = slots.get();
                slots.lazySet(null);
                if (pair != null) {
                    complete(pair.first);
                } else {
                    // No pair means every rail was empty, so downstream completes without a value.
                    downstream.onComplete();
                }
            }
        }
    }
}
