package unnamed;

/**
 * Turns the outcome of a source of at most one value into one {@link ResultValue}: the value, the
 * error or completion.
 */
public final class ResultObserver<T> implements MaybeObserver<T>, Disposable {
    final SingleObserver2<? super ResultValue<T>> downstream;

    Disposable upstream;

    public ResultObserver(SingleObserver2<? super ResultValue<T>> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(T value) {
        downstream.onSuccess(ResultValue.ofValue(value));
    }

    @Override
    public void onError(Throwable e) {
        downstream.onSuccess(ResultValue.<T>ofError(e));
    }

    @Override
    public void onComplete() {
        downstream.onSuccess(ResultValue.<T>ofComplete());
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
