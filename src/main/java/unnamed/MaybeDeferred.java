/*
 * Defers creating the real source until subscription. Each subscribe calls the stored supplier,
 * then hands the observer to the source it returned, or reports the failure to that observer
 * instead.
 */
package unnamed;

import java.util.Objects;

/**
 * Calls a Maybe supplier and relays its signals to an observer.
 *
 * @param <T> the value type
 */
public final class MaybeDeferred<T> extends MaybeBase<T> {

    final ResourceSupplier<? extends MaybeProducer<? extends T>> maybeSupplier;

    public MaybeDeferred(ResourceSupplier<? extends MaybeProducer<? extends T>> maybeSupplier) {
        this.maybeSupplier = maybeSupplier;
    }

    @Override
    protected void subscribeObserver(MaybeConsumer<? super T> observer) {
        MaybeProducer<? extends T> source;

        try {
            // A null result becomes a NullPointerException here, so it takes the same error path
            // as a supplier that throws.
            source = Objects.requireNonNull(maybeSupplier.get(), "The maybeSupplier returned a null MaybeSource");
        } catch (Throwable ex) {
            ErrorPlugins.throwIfFatal(ex);
            ErrorEmitter2.emitError(ex, observer);
            // Returning here keeps an observer that has already been sent an error from also being
            // subscribed to a source.
            return;
        }

        source.subscribe(observer);
    }

}
