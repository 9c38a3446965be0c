/*
 * Turns each terminal event of a Single or Completable source into a Notification, delivered
 * through the downstream's onSuccess. Errors and completion therefore arrive as values, and none
 * of these methods calls downstream.onError. Disposal and isDisposed pass straight to the
 * upstream, which onSubscribe stores after validation.
 */
package unnamed;

public final class SingleMaterializeObserver<T> implements SingleObserver<T>, DownstreamObserver<T>, CompletableObserver, Disposable2 {

    final SingleObserver<? super Notification<T>> downstream;

    Disposable2 upstream;

    public SingleMaterializeObserver(SingleObserver<? super Notification<T>> downstream) {
        this.downstream = downstream;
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
        downstream.onSuccess(Notification.createOnComplete());
    }

    @Override
    public void onError(Throwable e) {
        downstream.onSuccess(Notification.createOnError(e));
    }

    @Override
    public void onSuccess(T t) {
        downstream.onSuccess(Notification.createOnNext(t));
    }
}
