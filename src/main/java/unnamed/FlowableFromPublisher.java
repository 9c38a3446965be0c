/*
 * Adapts a plain Reactive Streams Publisher into a Flowable2 by handing each subscriber straight
 * to the wrapped source, adding no operators.
 */
package unnamed;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class FlowableFromPublisher<T> extends Flowable2<T> {

    final Publisher<? extends T> source;

    public FlowableFromPublisher(Publisher<? extends T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(s);
    }
}
