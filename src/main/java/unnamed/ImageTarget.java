/*
 * Defines a target that a load reports to: it asks for a size, holds the current request, and
 * receives the placeholder, error drawable or finished resource. It also receives lifecycle
 * callbacks through LifecycleListener.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.graphics.drawable.Drawable;

public interface ImageTarget<R> extends LifecycleListener {
  int UNSET_ID = Integer.MIN_VALUE;

  void getSize(@NonNull SizeCallback cb);

  void setRequest(@Nullable Request request);

  @Nullable
  Request getRequest();

  void onLoadFailed(@Nullable Drawable errorDrawable);

  void onResourceReady(@NonNull R resource, @Nullable ResourceTransition<? super R> transition);

  void onLoadStarted(@Nullable Drawable placeholder);

  void onLoadCleared(@Nullable Drawable placeholder);

  /**
   * Counterpart of getSize that removes a callback registered earlier.
   */
  void removeCallback(@NonNull SizeCallback cb);

}
