/*
 * Defers choosing a MaybeSource until subscription: each subscriber triggers a fresh supplier call
 * and is subscribed to whatever source that call returns.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class MaybeDefer<T> extends AbstractMaybe<T> {
    final Callable<? extends MaybeSource<? extends T>> supplier;

    public MaybeDefer(Callable<? extends MaybeSource<? extends T>> maybeSupplier) {
        this.supplier = maybeSupplier;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        MaybeSource<? extends T> source;

        try {
            // A throwing supplier or a null result is reported and signalled to the observer as an
            // error, and nothing is subscribed.
            source = Preconditions2.requireNonNull(supplier.call(), "The maybeSupplier returned a null MaybeSource");
        } catch (Throwable t) {
            ErrorReporter.report(t);
            EmptySubscription.error(t, observer);
            return;
        }

        source.subscribe(observer);
    }
}
