/*
 * A Single of ResultValue<T> that, on every subscription, subscribes the stored source with a new
 * ResultObserver wrapping the downstream observer.
 */
package unnamed;

@ClassMarker
public final class SourceObservable2<T> extends Single2<ResultValue<T>> {

    final Source source;

    public SourceObservable2(Source source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver2<? super ResultValue<T>> downstream) {
        source.subscribe(new ResultObserver<T>(downstream));
    }
}
