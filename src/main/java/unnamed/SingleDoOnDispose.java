/*
 * Runs an Action when the downstream disposes its subscription to a Single: subscribeActual
 * subscribes the source with a DoOnDisposeObserver, which passes itself downstream as the
 * Disposable and forwards success and error unchanged. Disposal runs the action first, then
 * disposes the upstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Calls an Action when the downstream disposes the sequence.
 *
 * @param <T> the value type
 */
public final class SingleDoOnDispose<T> extends Single2<T> {

    final SingleSource<T> source;

    final Action scheduler;

    public SingleDoOnDispose(SingleSource<T> source, Action scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(SingleObserver2<? super T> observer) {
        source.subscribe(new DoOnDisposeObserver<T>(observer, scheduler));
    }

    /**
     * The inherited atomic reference holds the dispose action until the first dispose clears it;
     * onSuccess and onError never clear it, so disposing after a terminal signal still runs the
     * action.
     */
    static final class DoOnDisposeObserver<T> extends AtomicReference<Action>
            implements SingleObserver2<T>, Disposable {

        private static final long serialVersionUID = -8583764624474935784L;

        final SingleObserver2<? super T> downstream;

        Disposable upstreamDisposable;

        DoOnDisposeObserver(SingleObserver2<? super T> downstream, Action onDispose) {
            this.downstream = downstream;
            lazySet(onDispose);
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstreamDisposable, d)) {
                upstreamDisposable = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return upstreamDisposable.isDisposed();
        }

        @Override
        public void dispose() {
            // Swapping in null lets only the first of any repeated or concurrent dispose calls run
            // the action and dispose upstream; later calls see null and do nothing.
            Action a = getAndSet(null);
            if (a != null) {
                try {
                    a.run();
                } catch (Throwable ex) {
                    ErrorReporter.throwIfFatal(ex);
                    RxJavaPlugins.onError(ex);
                }
                upstreamDisposable.dispose();
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

    }
}
