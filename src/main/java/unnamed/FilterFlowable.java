/*
 * Passes on only the items for which the predicate returns true. subscribeActual wraps the
 * downstream observer in FilterSubscriber. That subscriber tests each pushed item in unfused mode;
 * in fused mode it applies the predicate inside poll instead.
 */
package unnamed;

public final class FilterFlowable<T> extends AbstractMaybe<T, T> {
    final ItemPredicate<? super T> predicate;

    public FilterFlowable(ObservableSource<T> source,
                          ItemPredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(SimpleObserver<? super T> s) {
        source.subscribe(new FilterSubscriber<T>(s, predicate));
    }

    static final class FilterSubscriber<T>
    extends BasicFusedSubscriber<T, T> {

        final ItemPredicate<? super T> predicate;

        FilterSubscriber(SimpleObserver<? super T> actual,
                         ItemPredicate<? super T> predicate) {
            super(actual);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T t) {
            // Mode 0 means no fusion, so items are tested here; an exception from the predicate
            // ends the stream through fail instead of propagating.
            if (sourceMode == 0) {
                boolean b;

                try {
                    b = predicate.test(t);
                } catch (Throwable e) {
                    fail(e);
                    return;
                }

                if (b) {
                    downstream.onNext(t);
                }
            } else {
                // When fused, a null is forwarded as a signal, and the actual items are taken
                // through poll.
                downstream.onNext(null);
            }
        }

        @Override
        public int requestFusion(int mode) {
            return enterFusion(mode);
        }

        @NullableValue
        @Override
        public T poll() throws Exception {
            // Skips rejected items; a null from the queue is returned unchanged, so an empty queue
            // ends the loop.
            for (;;) {
                T v = queue.poll();
                if (v == null || predicate.test(v)) {
                    return v;
                }
            }
        }
    }
}
