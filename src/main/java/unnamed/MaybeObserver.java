package unnamed;

/**
 * Receives the signals of a source of at most one value: its disposable, then a value, an error or
 * completion.
 */
public interface MaybeObserver<T> {
    void onSubscribe(Disposable d);
    void onSuccess(T t);
    void onError(Throwable e);
    void onComplete();
}
