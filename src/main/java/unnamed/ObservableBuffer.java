/*
 * Collects every item from an upstream source into one collection and emits it as a single item
 * when the source completes. subscribeActual gets a fresh collection from the supplier for each
 * subscriber. It then subscribes a BufferObserver, which adds each onNext to that collection. On
 * completion the whole collection goes downstream, followed by onComplete; on error the collection
 * is dropped and only the error is passed on.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class ObservableBuffer<T, U extends Collection<? super T>> extends AbstractMaybe<T, U> {
    final Callable<U> supplier;

    public ObservableBuffer(ObservableSource<T> source, int count) {
        super(source);
        this.supplier = EmptyAction.arrayListSupplier(count);
    }

    public ObservableBuffer(ObservableSource<T> source, Callable<U> bufferSupplier) {
        super(source);
        this.supplier = bufferSupplier;
    }

    @Override
    public void subscribeActual(SimpleObserver<? super U> t) {
        U collection;
        try {
            // A null from the supplier is turned into an exception here, so it lands in the same
            // catch as an exception thrown by the supplier.
            collection = NullChecks.requireNonNull(supplier.call(), "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable e) {
            // Fatal throwables are rethrown. Other errors reach the observer through
            // EmptyDisposables.error, and the source is never subscribed.
            RxJavaPlugins3.throwIfFatal(e);
            EmptyDisposables.error(e, t);
            return;
        }
        source.subscribe(new BufferObserver<T, U>(t, collection));
    }

    static final class BufferObserver<T, U extends Collection<? super T>> implements SimpleObserver<T>, Disposable {
        final SimpleObserver<? super U> downstream;

        U buffer;

        Disposable upstream;

        BufferObserver(SimpleObserver<? super U> actual, U collection) {
            this.downstream = actual;
            this.buffer = collection;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Stores the upstream only when validate accepts it. Downstream then receives this
            // observer as its Disposable, so dispose calls reach the upstream.
            if (DisposableChecks.validate(upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            buffer.add(t);
        }

        @Override
        public void onComplete() {
            U b = buffer;
            // Drops this observer's reference before emitting, so the emitted collection is no
            // longer held here.
            buffer = null;
            downstream.onNext(b);
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            buffer = null;
            downstream.onError(t);
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }
    }
}
