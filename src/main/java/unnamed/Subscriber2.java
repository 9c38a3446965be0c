package unnamed;

/**
 * Receives the signals of a source without values: its disposable, then completion or an error.
 */
public interface Subscriber2 {
    void onSubscribe(Disposable d);
    void onComplete();
    void onError(Throwable e);
}
