/*
 * Wraps a source so that a given Action runs once, either after the downstream has received
 * onSuccess, onError or onComplete, or after disposal. DoFinallyObserver sits between the source
 * and the downstream, forwarding every signal, and acts as the downstream's Disposable. It extends
 * AtomicInteger, and runFinally flips that value from 0 to 1, so the action cannot run twice when
 * a terminal signal and dispose race.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Calls an action after the upstream signals a terminal event or the observer is disposed.
 *
 * @param <T> the value type
 */
public final class SingleDoFinally<T> extends MaybeWithUpstream<T, T> {

    final Action onFinally;

    public SingleDoFinally(MaybeSource2<T> source, Action onFinally) {
        super(source);
        this.onFinally = onFinally;
    }

    @Override
    protected void subscribeActual(Emitter2<? super T> observer) {
        source.subscribe(new DoFinallyObserver<T>(observer, onFinally));
    }

    static final class DoFinallyObserver<T> extends AtomicInteger implements Emitter2<T>, Disposable {

        private static final long serialVersionUID = 4109457741734051389L;
        final Emitter2<? super T> downstream;

        final Action onFinally;

        Disposable upstream;

        DoFinallyObserver(Emitter2<? super T> actual, Action onFinally) {
            this.downstream = actual;
            this.onFinally = onFinally;
        }

        @Override
        public void dispose() {
            // The upstream is disposed before the action runs.
            upstream.dispose();
            runFinally();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableChecks.validate(upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            // The downstream is signalled first, so the action runs only after the downstream has
            // handled the value.
            downstream.onSuccess(t);
            runFinally();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
            runFinally();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
            runFinally();
        }

        void runFinally() {
            // Only the first caller to flip 0 to 1 runs the action. For example, onSuccess
            // followed by dispose runs it once.
            if (compareAndSet(0, 1)) {
                try {
                    onFinally.run();
                } catch (Throwable ex) {
                    // Fatal errors are rethrown. Other errors go to RxJavaPlugins2.onError, since
                    // the downstream has already terminated or been disposed.
                    RxJavaPlugins3.throwIfFatal(ex);
                    RxJavaPlugins2.onError(ex);
                }
            }
        }
    }
}
