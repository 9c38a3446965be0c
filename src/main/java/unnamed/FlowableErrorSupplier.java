/*
 * On each subscription, gets a Throwable from the supplier and passes it, with the subscriber, to
 * ErrorEmitter.error. A null result or an exception thrown by get becomes the delivered error
 * after the throwIfFatal check.
 */
package unnamed;

import org.reactivestreams.Subscriber;

public final class FlowableErrorSupplier<T> extends FlowableSource<T> {

    final ResourceSupplier<? extends Throwable> errorSupplier;

    public FlowableErrorSupplier(ResourceSupplier<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        Throwable error;

        try {
            error = NullChecks.requireNonNull(errorSupplier.get(), "Callable returned a null Throwable.");
        } catch (Throwable t) {
            ErrorPlugins.throwIfFatal(t);
            error = t;
        }

        ErrorEmitter.error(error, subscriber);
    }
}
