/*
 * Runs a completable source and, on its first error, subscribes the same observer to a fallback
 * source that errorMapper picks from that error. ResumeNextObserver is handed downstream before
 * the source is subscribed, so disposal reaches whichever source is current. Completion passes
 * straight through, and a second error goes downstream unchanged.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class CompletableResumeNext extends Completable {

    final CompletableSource source;

    final Function<? super Throwable, ? extends CompletableSource> errorMapper;

    public CompletableResumeNext(CompletableSource source, Function<? super Throwable, ? extends CompletableSource> errorMapper) {
        this.source = source;
        this.errorMapper = errorMapper;
    }

    @Override
    protected void subscribeActual(final CompletableObserver observer) {
        ResumeNextObserver parent = new ResumeNextObserver(observer, errorMapper);
        observer.onSubscribe(parent);
        this.source.subscribe(parent);
    }

    static final class ResumeNextObserver
            extends AtomicReference<Disposable2>
            implements CompletableObserver, Disposable2 {

        private static final long serialVersionUID
                = 5018523762564524046L;

        final CompletableObserver downstream;

        final Function<? super Throwable, ? extends CompletableSource> errorMapper;

        boolean done;

        ResumeNextObserver(CompletableObserver observer, Function<? super Throwable, ? extends CompletableSource> errorMapper) {
            this.downstream = observer;
            this.errorMapper = errorMapper;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            // Uses replace so that the fallback's disposable takes the place of the first source's
            // one once it subscribes; dispose then acts on whichever is current.
            DisposableHelper2.replace(this, d);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper2.isDisposed(get());
        }

        @Override
        public void dispose() {
            DisposableHelper2.dispose(this);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            // Here done means the fallback is already running, so an error from it is final and is
            // never mapped a second time.
            if (this.done) {
                downstream.onError(e);
                return;
            }
            done = true;

            CompletableSource next;

            try {
                next = Objects.requireNonNull(errorMapper.apply(e), "The errorMapper returned a null CompletableSource");
            } catch (Throwable ex) {
                // Fatal errors are rethrown; any other error from the mapper is delivered together
                // with the original error e as a CompositeException.
                ErrorPlugins.throwIfFatal(ex);
                downstream.onError(new CompositeException(e, ex));
                return;
            }

            // Reuses this observer, so its onSubscribe stores the fallback's disposable.
            next.subscribe(this);
        }
    }
}
