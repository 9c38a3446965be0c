package unnamed;

/**
 * Receives the signals of a single-value source: its disposable, then one value or an error.
 */
public interface SingleObserver2<T> {
    void onSubscribe(Disposable d);
    void onSuccess(T t);
    void onError(Throwable e);
}
