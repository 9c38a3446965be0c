/*
 * Passes success and error from the source straight to the downstream observer, while moving
 * disposal of the upstream onto a Scheduler2. 〇OO〇8〇O80 subscribes source on the calling thread
 * with a SubscribeOnObserver. That observer is itself the disposable handed downstream in Oo, and
 * it keeps the upstream in its AtomicReference. dispose swaps in DISPOSED and schedules run, which
 * disposes the saved upstream on the scheduler.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleSubscribeOn2<T> extends p20<T> {
    /** 原始SingleSource */
    final SingleSource3<T> source;
    /** 目标调度器 */
    final Scheduler2 scheduler;
    
    /**
     * 构造函数
     * @param source 原始SingleSource
     * @param scheduler 调度器
     */
    public SingleSubscribeOn2(SingleSource3<T> source, Scheduler2 scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }
    
    @Override
    protected void 〇OO〇8〇O80(final j60<? super T> observer) {
        // 用包装观察者订阅原始SingleSource
        source.subscribe(new SubscribeOnObserver<T>(observer, scheduler));
    }
    
    static final class SubscribeOnObserver<T> extends AtomicReference<Disposable2>
    implements j60<T>, Disposable2, Runnable {
        private static final long serialVersionUID = 3256698449646456986L;
        
        /** 原始观察者 */
        final j60<? super T> downstream;
        /** 用于执行释放操作的调度器 */
        final Scheduler2 scheduler;
        /** 待在调度器上释放的上游 */
        Disposable2 upstream;
        
        /**
         * 构造函数
         */
        SubscribeOnObserver(j60<? super T> actual, Scheduler2 scheduler) {
            this.downstream = actual;
            this.scheduler = scheduler;
        }
        
        @Override
        public void Oo(Disposable2 d) {
            if (DisposableHelper2.setOnce(this, d)) {
                // Downstream receives this wrapper, not the upstream, so its dispose calls go
                // through the scheduler.
                downstream.Oo(this);
            }
        }
        
        @Override
        public boolean isDisposed() {
            return DisposableHelper2.isDisposed(get());
        }
        
        @Override
        public void dispose() {
            // 标记为已释放，并把原上游交给调度器释放
            Disposable2 current = getAndSet(DisposableHelper2.DISPOSED);
            // getAndSet is atomic, so only one caller sees a non-DISPOSED value and schedules;
            // repeated or concurrent dispose calls do nothing more.
            if (current != DisposableHelper2.DISPOSED) {
                // Saved in a field because run executes later on the scheduler and must reach the
                // replaced upstream.
                upstream = current;
                scheduler.scheduleDirect(this);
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
        
        @Override
        public void run() {
            upstream.dispose();
        }
    }
}
