/*
 * Stores a source publisher, a mapper from each item to a z60 of results, a prefetch count and an
 * error mode. On each subscription it connects the source to a new O08u3007u30078.Oo0 subscriber
 * that wraps the downstream subscriber with these settings.
 */
package unnamed;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class ConcatMapSource<T, R> extends O0O80O<R> {
    final ooOOu3007OO00 errorMode;
    final u30070u30070O0<? super T, ? extends z60<? extends R>> mapper;
    final int prefetch;
    final Publisher<T> source;

    public ConcatMapSource(Publisher<T> source, u30070u30070O0<? super T, ? extends z60<? extends R>> mapper, ooOOu3007OO00 errorMode, int prefetch) {
        this.source = source;
        this.mapper = mapper;
        this.errorMode = errorMode;
        this.prefetch = prefetch;
    }

    @Override
    protected void OOoo0〇0(Subscriber<? super R> s) {
        this.source.subscribe(new O08u3007u30078.Oo0<>(s, this.mapper, this.prefetch, this.errorMode));
    }
}
