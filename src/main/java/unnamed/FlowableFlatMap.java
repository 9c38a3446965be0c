/*
 * Holds the settings for an operator: a source, a mapper from each item to a publisher, a
 * concurrency limit, a prefetch amount and an error mode. Each subscription wraps the downstream
 * subscriber in a fresh FlatMapSubscriber that carries these settings and subscribes it to the
 * source, so all item handling happens in that subscriber.
 */
package unnamed;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class FlowableFlatMap<T, R> extends Flowable2<R> {

    final Publisher<T> source;

    final ThrowingFunction2<? super T, ? extends Publisher<? extends R>> mapper;

    final int maxConcurrency;

    final int prefetch;

    final ErrorMode errorMode;

    public FlowableFlatMap(Publisher<T> source,
                           ThrowingFunction2<? super T, ? extends Publisher<? extends R>> mapper,
                           int maxConcurrency, int prefetch, ErrorMode errorMode) {
        this.source = source;
        this.mapper = mapper;
        this.maxConcurrency = maxConcurrency;
        this.prefetch = prefetch;
        this.errorMode = errorMode;
    }

    @Override
    protected void subscribeActual(Subscriber<? super R> s) {
        source.subscribe(new FlatMapOperator.FlatMapSubscriber<T, R>(
                s,
                mapper,
                maxConcurrency,
                prefetch,
                errorMode));
    }
}
