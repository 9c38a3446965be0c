/*
 * Declares how a producer reports success or an error, checks disposal and registers a
 * cancellation hook.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface SingleEmitter<T> {

  void onSubscribe(@Nullable  Subscription2 s);

  void onSuccess(@NotNullArg T t);

  void onError(@NotNullArg Throwable t);

  boolean tryOnError(@NotNullArg Throwable t);

  boolean isDisposed();

  void setCancellable(@Nullable Disposable d);

}
