/*
 * Wraps a source so that a subscriber's call to dispose is carried out on a given scheduler, while
 * subscribing and event delivery stay on whatever thread the source uses. subscribeActual
 * subscribes the source directly with a SubscribeOnObserver, which hands itself downstream as the
 * Disposable. Its AtomicBoolean value is the disposed flag. Once that flag is set, later next and
 * complete signals are dropped, errors go to RxJavaPlugins, and a task posted once to the
 * scheduler disposes the upstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ObservableSubscribeOn<T> extends AbstractMaybe<T, T> {

    final Scheduler scheduler;

    public ObservableSubscribeOn(ObservableSource<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(SimpleObserver<? super T> observer) {
        SubscribeOnObserver<T> parent = new SubscribeOnObserver<T>(observer, scheduler);
        source.subscribe(parent);
    }

    static final class SubscribeOnObserver<T> extends AtomicBoolean
            implements SimpleObserver<T>, Disposable {

        private static final long serialVersionUID = 1015244841293359600L;
        final SimpleObserver<? super T> downstream;

        final Scheduler scheduler;
        /**
         * Set by onSubscribe and read by DisposeTask on the scheduler's thread, so dispose has to
         * come after onSubscribe has stored it.
         */
        Disposable upstream;

        SubscribeOnObserver(SimpleObserver<? super T> downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return get();
        }

        // Disposes the upstream on the given scheduler, only once.
        @Override
        public void dispose() {
            if (compareAndSet(false, true)) {
                scheduler.scheduleDirect(new DisposeTask());
            }
        }

        @Override
        public void onComplete() {
            if (!get()) {
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            // After disposal the downstream no longer expects signals, so the error is reported
            // globally instead of being lost.
            if (get()) {
                RxJavaPlugins.onError(t);
                return;
            }
            downstream.onError(t);
        }

        @Override
        public void onNext(T t) {
            if (!get()) {
                downstream.onNext(t);
            }
        }

        final class DisposeTask implements Runnable {
            @Override
            public void run() {
                upstream.dispose();
            }
        }
    }
}
