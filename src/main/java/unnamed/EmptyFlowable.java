/*
 * Hands each subscriber the shared ErrorEmitter.INSTANCE as its subscription and sends it no other
 * signal.
 */
package unnamed;

import org.reactivestreams.Subscriber;

public final class EmptyFlowable extends Flowable<Object> {
    public static final  Flowable<Object> INSTANCE = new EmptyFlowable();

    private EmptyFlowable() {
    }

    @Override
    public void subscribeActual(Subscriber<? super Object> subscriber) {
        subscriber.onSubscribe(ErrorEmitter.INSTANCE);
    }
}
