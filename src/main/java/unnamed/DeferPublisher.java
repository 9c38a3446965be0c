/*
 * Asks the supplier for a new Publisher on every subscription and subscribes the caller to it, so
 * each subscriber can see a separate source.
 */
package unnamed;

import java.util.Objects;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class DeferPublisher<T> extends Flowable<T>{

    final ResourceSupplier<? extends Publisher<? extends T>> supplier;
    public DeferPublisher(ResourceSupplier<? extends Publisher<? extends T>> supplier) {
        this.supplier = supplier;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        Publisher<? extends T> pub;

        try {
            // A throwing supplier or a null result goes to the subscriber as onError. Nothing is
            // subscribed.
            pub = Objects.requireNonNull(supplier.get(), "The publisher supplied is null");
        } catch (Throwable t) {
            ErrorPlugins.throwIfFatal(t);
            // Delivers the failure to the subscriber; return skips subscribing since no publisher
            // exists.
            ErrorEmitter.error(t, s);
            return;
        }

        pub.subscribe(s);
    }

}
