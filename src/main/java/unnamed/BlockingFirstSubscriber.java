package unnamed;

/**
 * Subscribes to a source and waits until the first value arrives, then
 * cancels the upstream.
 *
 * @param <T> the value type
 */
public final class BlockingFirstSubscriber<T> extends BlockingBaseSubscriber<T> {

    @Override
    public void onError(Throwable t) {
        // An error after the first value arrives is too late for the waiter and goes to the global
        // handler.
        if (value == null) {
            error = t;
        } else {
            RxPlugins.onError(t);
        }
        countDown();
    }

    @Override
    public void onNext(T t) {
        if (value == null) {
            value = t;
            upstream.cancel();
            countDown();
        }
    }
}
