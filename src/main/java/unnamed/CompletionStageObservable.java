/*
 * Adapts a CompletionStage into a Single. Each subscriber gets its own reference holder and
 * observer. The holder, once pointed at the observer, is the callback given to whenComplete. When
 * the stage ends, an exception becomes onError and a non-null value becomes onSuccess. A null
 * value with no exception becomes a NullPointerException error.
 */
package unnamed;

import java.util.concurrent.CompletionStage;
import java.util.function.BiConsumer;

public final class CompletionStageObservable<T> extends Single<T> {

    final CompletionStage<T> source;

    public CompletionStageObservable(CompletionStage<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        ReferenceHolder.WhenCompleteReference<T> at = new ReferenceHolder.WhenCompleteReference<T>();

        WhenCompleteObserver<T> parent = new WhenCompleteObserver<T>(observer, at);
        // The holder must point at the observer before whenComplete is registered, because a stage
        // that has already finished may run the callback at once on this thread.
        at.lazySet(parent);
        observer.onSubscribe(parent);

        source.whenComplete(at);
    }

    static final class WhenCompleteObserver<T>
    implements Disposable2, BiConsumer<T, Throwable> {

        final SingleObserver<? super T> downstream;

        final ReferenceHolder.WhenCompleteReference<T> reference;

        WhenCompleteObserver(SingleObserver<? super T> actual, ReferenceHolder.WhenCompleteReference<T> reference) {
            this.downstream = actual;
            this.reference = reference;
        }

        @Override
        public boolean isDisposed() {
            // Disposing only clears the holder, so isDisposed reports true as soon as the holder
            // is null.
            return reference.get() == null;
        }

        @Override
        public void dispose() {
            reference.set(null);
        }

        @Override
        public void accept(T item, Throwable throwable) {
            if (throwable != null) {
                downstream.onError(throwable);
            } else
            if (item != null) {
                downstream.onSuccess(item);
            } else {
                downstream.onError(new NullPointerException("The CompletionStage terminated with null."));
            }
        }
    }
}
