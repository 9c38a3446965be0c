/*
 * Runs work on the main thread. dispatch runs a runnable immediately when already on it, and
 * otherwise hands it to the subclass's post.
 */
package unnamed;

import androidx.annotation.NonNull;

@ApiStatus(ApiStatus.Scope.LIBRARY_GROUP_PREFIX)
public abstract class MainThreadDispatcher {
   public void dispatch(@NonNull Runnable runnable) {
      if (this.isMainThread()) {
         runnable.run();
      } else {
         this.post(runnable);
      }

   }

   public abstract void post(@NonNull Runnable runnable);

   public abstract void postAtFront(@NonNull Runnable runnable);

   public abstract boolean isMainThread();
}
