/*
 * Emits the single non-null value returned by the callable to each subscriber, and also exposes
 * that value directly through call.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.reactivestreams.Subscriber;

public final class CallableSource<T> extends Flowable2<T> implements Callable<T>{

    final Callable<? extends T> callable;
    public CallableSource(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public T call() throws Exception {
        return Preconditions2.requireNonNull(callable.call(), "The callable returned a null value");
    }

    @Override
    public void subscribeActual(Subscriber<? super T> observer) {
        BasicSubscriber<T> bd = new BasicSubscriber<>(observer);
        // onSubscribe precedes the call so a cancel during it is visible in bd.isCancelled.
        observer.onSubscribe(bd);
        T value;

        try {
            value = Preconditions2.requireNonNull(callable.call(), "The callable returned a null value");
        } catch (Throwable e) {
            ErrorReporter.report(e);
            // A cancelled subscriber no longer accepts signals, so the error goes to the global
            // handler instead.
            if (!bd.isCancelled()) {
                observer.onError(e);
            } else {
                RxJavaPlugins.onError(e);
            }
            return;
        }

        bd.complete(value);
    }

}
