/*
 * Tests each item of a source against a predicate and emits one Boolean: false as soon as an item
 * fails, true if the source completes with none failing. AnyObserver sits between source and
 * downstream, passing itself down as the disposable so that cancelling downstream cancels the
 * source. A done flag keeps the result to one emission: later items are ignored and later errors
 * go to RxPlugins.
 */
package unnamed;

public final class SingleAny<T> extends AbstractSingleOperator<T, Boolean> {

    final Predicate<? super T> predicate;

    public SingleAny(SingleSource2<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(Observer<? super Boolean> observer) {
        this.source.subscribe(new AnyObserver<>(observer, predicate));
    }

    static final class AnyObserver<T> implements Observer<T>, Disposable2 {

        final Observer<? super Boolean> downstream;
        final Predicate<? super T> predicate;

        Disposable2 upstream;
        boolean done;

        AnyObserver(Observer<? super Boolean> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            // The upstream is stored and downstream is told only when validate accepts d.
            if (DisposableHelper2.validate(this.upstream, d)) {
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
            if (this.done) {
                return;
            }
            this.done = true;
            // With no items at all, onComplete is reached first and TRUE is emitted.
            this.downstream.onNext(Boolean.TRUE);
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            if (this.done) {
                RxPlugins.onError(t);
                return;
            }
            this.done = true;
            downstream.onError(t);
        }

        @Override
        public void onNext(T t) {
            if (this.done) {
                return;
            }
            boolean b;
            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                ErrorPlugins.throwIfFatal(e);
                // The upstream is disposed before reporting, so the source stops sending items
                // once the predicate throws; onError then sets done.
                this.upstream.dispose();
                onError(e);
                return;
            }

            // the first element failing the predicate ends the sequence with false
            if (!b) {
                this.done = true;
                this.upstream.dispose();
                this.downstream.onNext(Boolean.FALSE);
                this.downstream.onComplete();
            }
        }
    }
}
