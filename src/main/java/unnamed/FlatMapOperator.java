/*
 * Holds a source, a mapper to single-value sources, an error-delay flag and a concurrency cap, and
 * hands them with each subscriber to a FlatMapSubscribers.Inner subscribed to the source.
 */
package unnamed;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class FlatMapOperator<T, R> extends Flowable<R> {

    final Publisher<T> source;

    final Mapper<? super T, ? extends SingleSource3<? extends R>> mapper;

    final boolean delayError;

    final int maxConcurrency;

    public FlatMapOperator(Publisher<T> source,
            Mapper<? super T, ? extends SingleSource3<? extends R>> mapper,
            boolean delayError, int maxConcurrency) {
        this.source = source;
        this.mapper = mapper;
        this.delayError = delayError;
        this.maxConcurrency = maxConcurrency;
    }

    @Override
    protected void subscribeActual(Subscriber<? super R> s) {
        // A fresh Inner per subscriber, so no mapping state is shared between subscriptions.
        source.subscribe(new FlatMapSubscribers.Inner<>(s, mapper, delayError, maxConcurrency));
    }
}
