/*
 * Wraps an observable and sets an atomic flag once it is subscribed; tryClaim succeeds for one
 * caller only, and only while the flag is unset.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

final class OnceObservable<T> extends AbstractObservable<T> {

    final Observable<T> source;

    final AtomicBoolean subscribed;

    OnceObservable(Observable<T> source) {
        this.source = source;
        this.subscribed = new AtomicBoolean();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
        // The flag is set after subscribing, so a tryClaim that runs during the subscription can
        // still succeed.
        subscribed.set(true);
    }

    boolean tryClaim() {
        return !subscribed.get() && subscribed.compareAndSet(false, true);
    }
}
