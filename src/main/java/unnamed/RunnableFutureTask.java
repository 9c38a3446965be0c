package unnamed;

import java.util.concurrent.Callable;

public final class RunnableFutureTask extends BaseDirectTask implements Callable<Void> {
   private static final long serialVersionUID = 1811839108042568751L;

   public RunnableFutureTask(Runnable runnable) {
      super(runnable);
   }

   // Runs the wrapped task on the calling thread and marks it finished afterwards.
   @Override
   public Void call() throws Exception {
      this.runner = Thread.currentThread();
      try {
         this.runnable.run();
         return null;
      } finally {
         // Runs even if the runnable throws; the exception still reaches the caller.
         this.lazySet(BaseDirectTask.FINISHED);
         this.runner = null;
      }
   }
}
