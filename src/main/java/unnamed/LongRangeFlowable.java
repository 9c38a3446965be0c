/*
 * Emits count consecutive longs beginning at start and then completes. It either pushes them in a
 * loop or, once the downstream asks for fusion, lets it pull them through poll. RangeSubscription
 * keeps the next value in index and a flag in its inherited integer state, where nonzero means
 * disposed or finished.
 */
package unnamed;

public final class LongRangeFlowable extends AbstractFlowable<Long> {
    private final long start;

    private final long count;

    public LongRangeFlowable(long start, long count) {
        this.start = start;
        this.count = count;
    }

    @Override
    protected void subscribeActual(Observer<? super Long> s) {
        long st = start;
        // The end is exclusive: start 5 and count 3 give end 8 and the values 5, 6, 7, while count
        // 0 completes with no items. The loop compares with !=, so an end that overflows still
        // stops after count steps.
        RangeSubscription parent = new RangeSubscription(s, st, st + count);
        s.onSubscribe(parent);
        parent.run();
    }

    static final class RangeSubscription extends FusedQueueDisposable<Long> {
        private static final long serialVersionUID = 396518478098735504L;

        final Observer<? super Long> downstream;

        final long end;

        long index;

        boolean outputFused;

        RangeSubscription(Observer<? super Long> actual, long start, long end) {
            this.downstream = actual;
            this.index = start;
            this.end = end;
        }

        @Override
        public boolean isDisposed() {
            return get() != 0;
        }
        @Override
        public void clear() {
            index = end;
            lazySet(1);
        }

        @Override
        public void dispose() {
            set(1);
        }

        @Override
        public boolean isEmpty() {
            return index == end;
        }

        void run() {
            // Fusion is requested during onSubscribe, which runs before this, so a fused
            // downstream drains through poll instead.
            if (outputFused) {
                return;
            }

            Observer<? super Long> a = downstream;
            long e = end;

            for (long i = index; i != e; ++i) {
                if (isDisposed()) {
                    return;
                }

                a.onNext(i);
            }

            if (isDisposed()) {
                return;
            }

            lazySet(1);
            a.onComplete();
        }

        @CheckReturn
        @Override
        public Long poll() {
            long i = index;
            if (i != end) {
                index = i + 1;
                return i;
            }
            lazySet(1);
            return null;
        }

        @Override
        public int requestFusion(int requestedMode) {
            if ((requestedMode & 1) != 0) {
                outputFused = true;
                return 1;
            }
            return 0;
        }
    }
}
