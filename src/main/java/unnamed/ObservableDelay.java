/*
 * Completable operator that re-emits the source's terminal signal on a scheduler after a delay.
 * Each subscription wraps the observer in a DelayObserver whose AtomicReference holds the current
 * Disposable, first the upstream's and then the scheduled task's, so dispose cancels whichever is
 * active. Completion is always delayed, but an error waits only when delayError is set. The error
 * field carries the failure from onError to run on the scheduler.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableDelay extends Completable {
   final CompletableSource source;
   final long delay;
   final TimeUnit unit;
   final Scheduler2 scheduler;
   final boolean delayError;

   public ObservableDelay(CompletableSource source, long delay, TimeUnit unit, Scheduler2 scheduler, boolean delayError) {
      this.source = source;
      this.delay = delay;
      this.unit = unit;
      this.scheduler = scheduler;
      this.delayError = delayError;
   }

   @Override
   protected void subscribeActual(final CompletionObserver observer) {
      this.source.subscribe(new ObservableDelay.DelayObserver(observer, this.delay, this.unit, this.scheduler, this.delayError));
   }

   static final class DelayObserver extends AtomicReference<Disposable2> implements CompletionObserver, Runnable, Disposable2 {
      private static final long serialVersionUID = 465972761105851022L;
      final CompletionObserver downstream;
      final long delay;
      final TimeUnit unit;
      final Scheduler2 scheduler;
      final boolean delayError;
      Throwable error;

      DelayObserver(CompletionObserver observer, long delay, TimeUnit unit, Scheduler2 scheduler, boolean delayError) {
         this.downstream = observer;
         this.delay = delay;
         this.unit = unit;
         this.scheduler = scheduler;
         this.delayError = delayError;
      }

      @Override
      public void onSubscribe(Disposable2 d) {
         // The downstream gets this observer only when setOnce accepts d as the first Disposable.
         if(DisposableHelper2.setOnce(this, d)) {
            this.downstream.onSubscribe(this);
         }

      }

      @Override
      public boolean isDisposed() {
         return DisposableHelper2.isDisposed((Disposable2)this.get());
      }

      @Override
      public void dispose() {
         DisposableHelper2.dispose(this);
      }

      @Override
      public void onComplete() {
         // Storing the scheduled task in place of the upstream Disposable lets dispose cancel a
         // pending delivery.
         DisposableHelper2.replace(this, this.scheduler.scheduleDirect(this, this.delay, this.unit));
      }

      @Override
      public void onError(final Throwable e) {
         this.error = e;
         // Example: with delayError false, the error is scheduled with a delay of 0 but still
         // arrives through the scheduler.
         DisposableHelper2.replace(this, this.scheduler.scheduleDirect(this, this.delayError?this.delay:0L, this.unit));
      }

      @Override
      public void run() {
         Throwable e = this.error;
         // The field is cleared before signalling; a null error means completion.
         this.error = null;
         if(e != null) {
            this.downstream.onError(e);
         } else {
            this.downstream.onComplete();
         }

      }
   }
}
