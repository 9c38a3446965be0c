/*
 * Defers picking the source until subscription: each subscriber gets a fresh source from the
 * supplier and is subscribed straight to it.
 */
package unnamed;

import java.util.Objects;

public final class DeferredSingle<T> extends SingleTask<T> {
    final ResourceSupplier<? extends SingleSource3<? extends T>> singleSupplier;

    public DeferredSingle(final ResourceSupplier<? extends SingleSource3<? extends T>> singleSupplier) {
        this.singleSupplier = singleSupplier;
    }

    @Override
    protected void subscribeActual(final SingleTaskObserver<? super T> singleObserver) {
        SingleSource3<? extends T> source;
        // If the supplier throws or returns null, requireNonNull turns the null into a
        // NullPointerException. Either failure reaches the observer as an error, and no source is
        // subscribed.
        try {
            source = Objects.requireNonNull(this.singleSupplier.get(), "The singleSupplier returned a null SingleSource");
        }
        catch (Throwable t) {
            ErrorPlugins.throwIfFatal(t);
            ErrorEmitter2.error(t, singleObserver);
            return;
        }
        source.subscribe(singleObserver);
    }
}
