/*
 * Turns an upstream failure into normal completion when the predicate accepts the error, and
 * otherwise passes every signal through unchanged. Subscribing wraps the downstream observer in an
 * inner observer that forwards subscription and completion directly and consults the outer
 * predicate only on error.
 */
package unnamed;

public final class CompletableOnErrorComplete extends Completable {
    final CompletableSource source;
    final Predicate<? super Throwable> predicate;

    public CompletableOnErrorComplete(CompletableSource source, Predicate<? super Throwable> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        this.source.subscribe(new OnErrorCompleteObserver(observer));
    }

    final class OnErrorCompleteObserver implements CompletableObserver {
        private final CompletableObserver downstream;

        OnErrorCompleteObserver(CompletableObserver observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            this.downstream.onSubscribe(d);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            boolean test;
            try {
                // If the predicate itself throws, the original error and the new one are sent
                // together so neither is lost.
                test = CompletableOnErrorComplete.this.predicate.test(e);
            } catch (Throwable ex) {
                ErrorPlugins.throwIfFatal(ex);
                this.downstream.onError(new CompositeException(e, ex));
                return;
            }
            // An accepted error ends the sequence as a success: a predicate matching timeouts
            // makes a timeout look like completion.
            if (test) {
                this.downstream.onComplete();
            } else {
                this.downstream.onError(e);
            }
        }
    }
}
