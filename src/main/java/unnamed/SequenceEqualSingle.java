/*
 * Emits true through a Single when two ObservableSources produce equally long sequences whose
 * items match pairwise under comparer, and false otherwise. Each source pushes into its own inner
 * observer, which queues the items and calls the coordinator's drain. Drain, guarded by the
 * coordinator's atomic counter, takes one item from each queue, compares the pair and ends the
 * Single at the first mismatch, length difference, error or joint completion. fuseToObservable
 * offers the same comparison as an ObservableSequenceEqual built from the same arguments.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SequenceEqualSingle<T> extends Single2<Boolean> implements FuseToObservable<Boolean> {

    final ObservableSource<? extends T> first;
    final ObservableSource<? extends T> second;
    final BiPredicate<? super T, ? super T> comparer;
    /**
     * Passed to each source's queue as its buffer size.
     */
    final int bufferSize;

    public SequenceEqualSingle(ObservableSource<? extends T> first, ObservableSource<? extends T> second, BiPredicate<? super T, ? super T> comparer, int bufferSize) {
        this.first = first;
        this.second = second;
        this.comparer = comparer;
        this.bufferSize = bufferSize;
    }

    @Override
    public BufferSizes<Boolean> fuseToObservable() {
        // Builds the Observable form with the same sources, comparer and buffer size, routed
        // through the onAssembly hook.
        return RxJavaPlugins.onAssembly(new ObservableSequenceEqual<T>(first, second, comparer, bufferSize));
    }

    @Override
    public void subscribeActual(SingleObserver2<? super Boolean> observer) {
        SequenceEqualCoordinator<T> ec = new SequenceEqualCoordinator<T>(observer, bufferSize, first, second, comparer);
        // The downstream receives the coordinator before either source is subscribed, so it can
        // dispose even before the first item arrives.
        observer.onSubscribe(ec);
        ec.subscribe();
    }

    /**
     * The inherited integer counts drain requests. Only the caller that raises it from zero runs
     * the comparison loop.
     */
    static final class SequenceEqualCoordinator<T> extends AtomicInteger implements Disposable {

        private static final long serialVersionUID = -6178010334400373240L;

        final SingleObserver2<? super Boolean> downstream;

        final BiPredicate<? super T, ? super T> comparer;

        final ObservableSource<? extends T> first;
        final ObservableSource<? extends T> second;

        /**
         * Index 0 listens to first and index 1 to second. Each index also selects that observer's
         * slot in resources.
         */
        final SequenceEqualInnerObserver<T>[] subscribers;

        final DisposableArray resources;

        /**
         * v1 and v2 hold items already taken from the queues but not yet compared. When only one
         * side has an item, it waits here across drain passes until the other side supplies a
         * partner.
         */
        T v1;

        T v2;

        volatile boolean cancelled;

        SequenceEqualCoordinator(SingleObserver2<? super Boolean> observer, int bufferSize,
                                 ObservableSource<? extends T> first, ObservableSource<? extends T> second,
                                 BiPredicate<? super T, ? super T> comparer) {
            this.downstream = observer;
            this.first = first;
            this.second = second;
            this.comparer = comparer;
            this.subscribers = new SequenceEqualInnerObserver[] {
                    new SequenceEqualInnerObserver<T>(this, 0, bufferSize),
                    new SequenceEqualInnerObserver<T>(this, 1, bufferSize)
            };
            this.resources = new DisposableArray(2);
        }

        /**
         * Stores the upstream disposable in the slot of the given index, so that dispose can
         * cancel both sources.
         */
        boolean setDisposable(Disposable d, int index) {
            return resources.setResource(index, d);
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        void subscribe() {
            SequenceEqualInnerObserver<T>[] as = subscribers;
            // With a synchronous first source, all its items can reach queue 0 before second is
            // subscribed. They wait there until second emits.
            first.subscribe(as[0]);
            second.subscribe(as[1]);
        }

        @Override
        public void dispose() {
            // The cancelled check makes repeated dispose calls do nothing after the first.
            if (!cancelled) {
                cancelled = true;
                resources.dispose();

                // Queues are cleared here only when no drain is running. A running drain sees
                // cancelled and clears them itself.
                if (getAndIncrement() == 0) {
                    SequenceEqualInnerObserver<T>[] s = subscribers;
                    s[0].queue.clear();
                    s[1].queue.clear();
                }
            }
        }

        void drain() {
            if (getAndIncrement() != 0) {
                return;
            }

            SequenceEqualInnerObserver<T>[] s = this.subscribers;
            SequenceEqualInnerObserver<T> s1 = s[0];
            SpscLinkedArrayQueue<T> q1 = s1.queue;
            SequenceEqualInnerObserver<T> s2 = s[1];
            SpscLinkedArrayQueue<T> q2 = s2.queue;

            int missed = 1;
            for (;;) {

                for (;;) {
                    if (cancelled) {
                        q1.clear();
                        q2.clear();
                        return;
                    }

                    // done is read before the queues are polled. An empty queue seen after done
                    // was true is therefore really finished, not merely between items.
                    boolean d1 = s1.done;

                    // An error ends the comparison at once, even if queued items remain on either
                    // side.
                    if (d1) {
                        Throwable e = s1.error;
                        if (e != null) {
                            cancelAndClear(q1, q2);

                            downstream.onError(e);
                            return;
                        }
                    }

                    boolean d2 = s2.done;

                    if (d2) {
                        Throwable e = s2.error;
                        if (e != null) {
                            cancelAndClear(q1, q2);

                            downstream.onError(e);
                            return;
                        }
                    }

                    // Polls only when the slot is empty, so an item left unmatched in an earlier
                    // pass is not overwritten.
                    if (v1 == null) {
                        v1 = q1.poll();
                    }
                    boolean e1 = v1 == null;

                    if (v2 == null) {
                        v2 = q2.poll();
                    }
                    boolean e2 = v2 == null;

                    // Both finished with nothing left: the sequences matched in full. For example,
                    // [1,2] against [1,2] ends here after two matching pairs.
                    if (d1 && d2 && e1 && e2) {
                        downstream.onSuccess(true);
                        return;
                    }
                    // Both finished but only one has an item left, so the lengths differ. For
                    // example, [1,2] against [1]: after 1 matches 1, v1 is 2 and v2 is null,
                    // giving false.
                    if ((d1 && d2) && (e1 != e2)) {
                        cancelAndClear(q1, q2);

                        downstream.onSuccess(false);
                        return;
                    }

                    if (!e1 && !e2) {
                        boolean c;

                        try {
                            // A comparer exception is reported to the plugin hook and sent
                            // downstream as the error result.
                            c = comparer.test(v1, v2);
                        } catch (Throwable ex) {
                            RxJavaPlugins3.report(ex);
                            cancelAndClear(q1, q2);

                            downstream.onError(ex);
                            return;
                        }

                        if (!c) {
                            cancelAndClear(q1, q2);

                            downstream.onSuccess(false);
                            return;
                        }

                        // The pair matched, so both slots are freed for the next pair.
                        v1 = null;
                        v2 = null;
                    } else {
                        // One side has no item yet. The loop waits for the next onNext or
                        // onComplete to request another drain.
                        break;
                    }
                }

                // Subtracts the requests handled in this pass. A non-zero result means new signals
                // arrived, so the loop polls again.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        /**
         * Marks the coordinator cancelled and empties both queues, so later drain calls only clear
         * the queues and return.
         */
        void cancelAndClear(SpscLinkedArrayQueue<T> q1, SpscLinkedArrayQueue<T> q2) {
            cancelled = true;
            q1.clear();
            q2.clear();
        }
    }

    /**
     * Feeds one source into its own queue and wakes the coordinator after every signal.
     */
    static final class SequenceEqualInnerObserver<T> implements SimpleObserver<T> {

        final SequenceEqualCoordinator<T> parent;

        final SpscLinkedArrayQueue<T> queue;

        final int index;

        volatile boolean done;
        /**
         * Written before done is set, and read by drain only after done is seen.
         */
        Throwable error;

        SequenceEqualInnerObserver(SequenceEqualCoordinator<T> parent, int index, int bufferSize) {
            this.parent = parent;
            this.index = index;
            this.queue = new SpscLinkedArrayQueue<T>(bufferSize);
        }

        @Override
        public void onSubscribe(Disposable d) {
            parent.setDisposable(d, index);
        }

        @Override
        public void onNext(T value) {
            // The item is queued before drain is called, so the drain run this triggers can
            // already see it.
            queue.offer(value);
            parent.drain();
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            done = true;
            parent.drain();
        }

        @Override
        public void onComplete() {
            done = true;
            parent.drain();
        }
    }
}
