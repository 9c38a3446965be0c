/*
 * Passes the subscription and success straight through, and turns an upstream error into a success
 * value. The value comes from resumeFunction when it is set, and from defaultItem otherwise.
 */
package unnamed;

/**
 * Signals the specified value as success in case the current Single signals an error.
 */
public final class OnErrorReturnSingle<T> extends Single2<T> {
    final SingleSource<? extends T> source;
    final ThrowingFunction2<? super Throwable, ? extends T> resumeFunction;
    final T defaultItem;

    public OnErrorReturnSingle(SingleSource<? extends T> source,
            ThrowingFunction2<? super Throwable, ? extends T> resumeFunction,
            T defaultItem) {
        this.source = source;
        this.resumeFunction = resumeFunction;
        this.defaultItem = defaultItem;
    }

    @Override
    protected void subscribeActual(SingleObserver2<? super T> observer) {
        source.subscribe(new OnErrorReturnObserver(observer));
    }

    final class OnErrorReturnObserver implements SingleObserver2<T> {

        private final SingleObserver2<? super T> downstream;

        OnErrorReturnObserver(SingleObserver2<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onError(Throwable e) {
            T v;
            // If the function throws, that error is reported and the downstream gets both errors
            // together in a CompositeException2, the original first.
            if (resumeFunction != null) {
                try {
                    v = resumeFunction.apply(e);
                } catch (Throwable ex) {
                    ErrorReporter.report(ex);
                    downstream.onError(new CompositeException2(e, ex));
                    return;
                }
            } else {
                v = defaultItem;
            }

            // A null replacement is sent on as a NullPointerException whose cause is the original
            // error, so no null success is ever signalled.
            if (v == null) {
                NullPointerException npe = new NullPointerException("Value supplied was null");
                npe.initCause(e);
                downstream.onError(npe);
                return;
            }

            downstream.onSuccess(v);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }
    }
}
