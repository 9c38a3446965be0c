package unnamed;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * FlatMap each rail of the source ParallelFlowable with a mapper function and
 * merging the results into one sequence (per rail).
 *
 * @param <T> the source value type
 * @param <R> the output value type
 */
public final class ParallelFlatMap<T, R> extends ParallelFlowable<R> {

    final ParallelFlowable<T> source;

    final ThrowingFunction2<? super T, ? extends Publisher<? extends R>> mapper;

    final boolean delayError;

    final int maxConcurrency;

    final int prefetch;

    public ParallelFlatMap(ParallelFlowable<T> source,
                           ThrowingFunction2<? super T, ? extends Publisher<? extends R>> mapper,
                           boolean delayError, int maxConcurrency, int prefetch) {
        this.source = source;
        this.mapper = mapper;
        this.delayError = delayError;
        this.maxConcurrency = maxConcurrency;
        this.prefetch = prefetch;
    }

    /**
     * Rails map one to one, so the count matches the source.
     */
    @Override
    public int parallelism() {
        return source.parallelism();
    }

    @Override
    public void subscribe(Subscriber<? super R>[] subscribers) {
        // When validate rejects the array, nothing is subscribed upstream.
        if (!validate(subscribers)) {
            return;
        }

        int n = subscribers.length;
        @SuppressWarnings("unchecked")
        Subscriber<T>[] parents = new Subscriber[n];

        // Each rail gets its own flat-map stage with the same settings, so results of source rail
        // i reach only subscribers[i].
        for (int i = 0; i < n; i++) {
            parents[i] = FlatMapInners.create(subscribers[i], mapper, delayError, maxConcurrency, prefetch);
        }

        source.subscribe(parents);
    }
}
