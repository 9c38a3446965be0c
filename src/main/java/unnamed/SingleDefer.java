/*
 * Defers choosing a Single source until subscription time. The supplier is called again on every
 * subscribe, and the observer is attached to the source it returns. If the supplier throws or
 * returns null, the error goes to the observer instead of the caller.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SingleDefer<T> extends Single2<T> {
    final Callable<? extends SingleSource<? extends T>> supplier;

    public SingleDefer(Callable<? extends SingleSource<? extends T>> singleSupplier) {
        this.supplier = singleSupplier;
    }

    @Override
    protected void subscribeActual(SingleObserver2<? super T> observer) {
        SingleSource<? extends T> singleSource;
        try {
            // A null result is turned into an exception with this message, so it takes the same
            // error path as a throwing supplier.
            singleSource = (SingleSource) Preconditions2.requireNonNull(this.supplier.call(), "The singleSupplier returned a null SingleSource");
        } catch (Throwable ex) {
            // ErrorReporter inspects the throwable before the observer is told of it.
            ErrorReporter.throwIfFatal(ex);
            EmptySubscription.error(ex, observer);
            return;
        }
        // Kept outside the try, so only supplier failures are reported through
        // EmptySubscription.error.
        singleSource.subscribe(observer);
    }
}
