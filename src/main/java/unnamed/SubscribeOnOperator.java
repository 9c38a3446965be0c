/*
 * Wraps a CompletableSource2 so that subscribing happens on the calling thread while cancelling
 * runs on the given scheduler. SubscribeOnObserver sits between the source and the subscriber. Its
 * dispose sets the disposed flag at once and schedules run, which disposes the upstream later on
 * the scheduler. Once the flag is set, completion is dropped and errors go to
 * RxJavaPlugins2.onError instead of the subscriber.
 */
package unnamed;

public final class SubscribeOnOperator extends Completable2 {

    final CompletableSource2 source;

    final Scheduler scheduler;

    public SubscribeOnOperator(CompletableSource2 source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Subscriber2 observer) {
        // 执行订阅事件
        source.subscribe(new SubscribeOnObserver(observer, scheduler));
    }

    static final class SubscribeOnObserver implements Subscriber2, Disposable, Runnable{
        final Subscriber2 downstream;

        final Scheduler scheduler;

        Disposable upstream;

        /**
         * Volatile, so a dispose on one thread is seen by onComplete and onError running on
         * another.
         */
        volatile boolean disposed;

        SubscribeOnObserver(Subscriber2 downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            // Reports true as soon as dispose is called, even before the scheduled run has
            // disposed the upstream.
            return disposed;
        }

        @Override
        public void dispose() {
            disposed = true;
            // 取消订阅要切换线程
            scheduler.scheduleDirect(this);
        }

        @Override
        public void onComplete() {
            if (disposed) {
                return;
            }
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            if (disposed) {
                // Downstream has been cut off, so the error is passed to the global handler rather
                // than lost.
                RxJavaPlugins2.onError(e);
            } else {
                downstream.onError(e);
            }
        }

        @Override
        public void run() {
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }
    }

}
