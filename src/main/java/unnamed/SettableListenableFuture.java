/*
 * Future completed from outside, by a value, an exception or another ListenableFuture. Instances
 * come only from create, and each setter passes straight to AbstractSettableFuture and returns its
 * result unchanged.
 */
package unnamed;

import androidx.annotation.Nullable;
import com.google.common.util.concurrent.ListenableFuture;

@ApiStatus(ApiStatus.Scope.LIBRARY_GROUP_PREFIX)
public final class SettableListenableFuture<V> extends AbstractSettableFuture<V> {
   private SettableListenableFuture() {
   }

   public static <V> SettableListenableFuture<V> create() {
      return new SettableListenableFuture<>();
   }

   @Override
   public boolean setFuture(ListenableFuture<? extends V> future) {
      return super.setFuture(future);
   }

   @Override
   public boolean set(@Nullable V value) {
      return super.set(value);
   }

   @Override
   public boolean setException(Throwable throwable) {
      return super.setException(throwable);
   }
}
