/*
 * Drops the first count items from the source and forwards the rest; completion, errors and
 * disposal pass straight through. Each subscription gets its own SkipObserver with a new
 * countdown, so every subscriber skips its own first count items.
 */
package unnamed;

public final class ObservableSkip<T> extends AbstractSingleOperator<T, T> {
    final long count;

    public ObservableSkip(SingleSource2<T> source, long count) {
        super(source);
        this.count = count;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new SkipObserver<>(observer, count));
    }

    static final class SkipObserver<T> implements Observer<T>, Disposable2 {
        final Observer<? super T> downstream;
        Disposable2 upstream;
        long remaining;

        SkipObserver(Observer<? super T> actual, long count) {
            downstream = actual;
            this.remaining = count;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            if (DisposableHelper2.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onNext(T value) {
            // Counts remaining down to zero and then forwards every later item. With count 2 and
            // items a, b, c, d: a sets remaining to 1, b sets it to 0, and c and d are delivered.
            // A negative count moves further from zero, so items keep being dropped.
            long r = remaining;
            if (r != 0L) {
                remaining = r - 1;
            } else {
                downstream.onNext(value);
            }
        }
    }
}
