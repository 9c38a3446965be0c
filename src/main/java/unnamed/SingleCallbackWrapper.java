/*
 * Wraps a single-value source so a callback sees each outcome before the downstream does: the
 * value with a null error, or a null value with the error. If the callback throws on success, the
 * downstream gets that error instead of the value. If it throws on error, both errors are passed
 * on together.
 */
package unnamed;

public final class SingleCallbackWrapper<T> extends Single2<T> {
    final SingleTaskSource<T> source;
    final ResultErrorConsumer<? super T, ? super Throwable> consumer;

    public SingleCallbackWrapper(final SingleTaskSource<T> source,
                                 final ResultErrorConsumer<? super T, ? super Throwable> consumer) {
        this.source = source;
        this.consumer = consumer;
    }

    @Override
    protected void subscribeActual(final SingleObserver2<? super T> observer) {
        source.subscribe(new CallbackObserver(observer));
    }

    final class CallbackObserver implements SingleObserver2<T> {

        private final SingleObserver2<? super T> downstream;

        CallbackObserver(final SingleObserver2<? super T> observer) {
            downstream = observer;
        }

        @Override
        public void onSubscribe(DisposeHandle d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onError(final Throwable e) {
            Throwable ex = e;
            // A consumer failure does not hide the source's error; both go downstream inside a
            // CompositeException2.
            try {
                consumer.accept(null, e);
            } catch (Throwable ex2) {
                ErrorReporter.throwIfFatal(ex2);
                ex = new CompositeException2(e, ex2);
            }
            downstream.onError(ex);
        }

        @Override
        public void onSuccess(final T value) {
            try {
                consumer.accept(value, null);
            } catch (Throwable ex) {
                ErrorReporter.throwIfFatal(ex);
                // Returning here skips onSuccess, so the downstream sees exactly one terminal
                // signal.
                downstream.onError(ex);
                return;
            }
            downstream.onSuccess(value);
        }
    }
}
