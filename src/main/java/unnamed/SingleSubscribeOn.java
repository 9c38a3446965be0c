/*
 * Wraps a SingleSource and passes its success or error signals unchanged to the subscribing
 * observer through an inner observer. The source is subscribed on the calling thread. The
 * scheduler is used only on dispose, where it runs the upstream dispose as a task. The inner
 * observer holds the upstream Disposable in its atomic reference, set once in onSubscribe and
 * swapped for DISPOSED on dispose.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleSubscribeOn<T> extends Single2<T> {

    final SingleSource<T> source;

    final Scheduler scheduler;

    public SingleSubscribeOn(SingleSource<T> source,  Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(final SingleObserver2<? super T> observer) {
        final SubscribeOnObserver<T> parent = new SubscribeOnObserver<T>(observer, scheduler);
        source.subscribe(parent);
    }

    static final class SubscribeOnObserver<T>
            extends AtomicReference<Disposable>
            implements SingleObserver2<T>, Disposable, Runnable {

        private static final long serialVersionUID = 3256698449646456986L;
        /**
         * Written in dispose just before the task is scheduled, and read by run on the scheduler's
         * thread.
         */
        Disposable upstream;

        final SingleObserver2<? super T> downstream;

         final Scheduler scheduler;

        SubscribeOnObserver(SingleObserver2<? super T> downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe( Disposable d) {
            // Downstream receives this wrapper instead of d, and only when setOnce returns true.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void dispose() {
            // The atomic swap means only the first dispose call schedules work; later calls see
            // DISPOSED and do nothing.
            Disposable d = getAndSet(DisposableHelper.DISPOSED);
            if (d != DisposableHelper.DISPOSED) {
                upstream = d;
                // Dispose the upstream on the scheduler's thread
                scheduler.scheduleDirect(this);
            }
        }

        @Override
        public void onError( Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSuccess( T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void run() {
            upstream.dispose();
        }
    }

}
