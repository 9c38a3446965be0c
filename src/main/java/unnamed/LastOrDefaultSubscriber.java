/*
 * Waits for a sequence to finish, then completes its future with the last item seen, with the
 * default item when none arrived and a default was given, or with a NoSuchElementException
 * otherwise.
 */
package unnamed;

import java.util.NoSuchElementException;

import org.reactivestreams.Subscription;

public final class LastOrDefaultSubscriber<T> extends FutureSubscriber<T> {

    final boolean hasDefault;
    final T defaultItem;

    public LastOrDefaultSubscriber(boolean hasDefault, T defaultItem) {
        this.hasDefault = hasDefault;
        this.defaultItem = defaultItem;
    }

    @Override
    protected void afterSubscribe(Subscription s) {
        // Requests everything at once, since only the final item matters.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onComplete() {
        if (!isDone()) {
            T v = value;
            clear();
            if (v != null) {
                complete(v);
            } else if (hasDefault) {
                complete(defaultItem);
            } else {
                completeExceptionally(new NoSuchElementException());
            }
        }
    }

    @Override
    public void onNext(T t) {
        this.value = t;
    }
}
