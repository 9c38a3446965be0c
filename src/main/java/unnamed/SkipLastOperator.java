/*
 * Passes upstream items downstream except the last count of them. The observer is itself an
 * ArrayDeque used as a FIFO buffer. Each new item is queued, and once count items are held the
 * oldest is released first, so every item is sent count positions late. On completion or error the
 * buffered tail is simply dropped.
 */
package unnamed;

import java.util.ArrayDeque;

public final class SkipLastOperator<T> extends AbstractMaybe<T, T> {
    final int count;

    public SkipLastOperator(ObservableSource<T> source, int count) {
        super(source);
        this.count = count;
    }

    @Override
    public void subscribeActual(SimpleObserver<? super T> observer) {
        source.subscribe(new SkipLastObserver<>(observer, this.count));
    }

    static final class SkipLastObserver<T> extends ArrayDeque<T> implements SimpleObserver<T>, Disposable {
        private static final long serialVersionUID = -3807491841935125653L;
        final int count;
        final SimpleObserver<? super T> downstream;
        Disposable upstream;

        SkipLastObserver(SimpleObserver<? super T> actual, int count) {
            // The initial deque capacity is count. After any onNext with count of at least one,
            // the buffer never holds more than count items.
            super(count);
            this.downstream = actual;
            this.count = count;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public void onComplete() {
            // The items still buffered are exactly the last count, and completing discards them.
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        // Holds back the last count items; the oldest one is emitted once the buffer is full
        @Override
        public void onNext(T t) {
            if (this.count == size()) {
                // With count 2 and items 1, 2, 3, 4: items 1 and 2 are buffered, item 3 releases
                // 1, item 4 releases 2, and items 3 and 4 are never sent.
                this.downstream.onNext(poll());
            }
            offer(t);
        }
    }
}
