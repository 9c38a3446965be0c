package unnamed;

/**
 * Keeps the latest received value; an error clears it, records the error
 * and releases the waiting thread.
 */
public final class SyncResultSubscriber<T> extends BlockingSubscriber<T> {

    @Override
    public void onNext(T t) {
        // Each value overwrites the previous one without releasing the waiter; only onError counts
        // down here.
        result = t;
    }

    @Override
    public void onError(Throwable t) {
        result = null;
        error = t;
        countDown();
    }
}
