/*
 * Wraps an observer in a SerialObserver, built once in the constructor, so signals from several
 * threads reach it one at a time and stop at the end. Subscription, signals and disposal all pass
 * through that one wrapper unchanged.
 */
package unnamed;

/**
 * The name some operators use for {@link SerialObserver}; it hands every call on to one.
 */
public final class SerializedObserver<T> implements Observer<T>, Disposable2 {
    private final SerialObserver<T> serial;

    public SerializedObserver(Observer<? super T> downstream) {
        this.serial = new SerialObserver<>(downstream);
    }

    @Override
    public void onSubscribe(Disposable2 d) {
        serial.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        serial.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        serial.onError(e);
    }

    @Override
    public void onComplete() {
        serial.onComplete();
    }

    @Override
    public void dispose() {
        serial.dispose();
    }

    @Override
    public boolean isDisposed() {
        return serial.isDisposed();
    }
}
