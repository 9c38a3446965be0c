package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageTarget<R> extends LifecycleListener {
  /**
   * Integer.MIN_VALUE (-2147483648) marks an unset id. A real id with that value cannot be told
   * apart from it.
   */
  int UNSET_ID = Integer.MIN_VALUE;

  void getSize(@NonNull SizeCallback cb);

  void setRequest(@Nullable3 Request request);

  @Nullable3
  Request getRequest();

  void onLoadFailed(@Nullable3 Drawable errorDrawable);

  void onResourceReady(@NonNull R resource, @Nullable3 ResourceTransition<? super R> transition);

  void onLoadStarted(@Nullable3 Drawable placeholder);

  void onLoadCleared(@Nullable3 Drawable placeholder);

  void removeCallback(@NonNull SizeCallback cb);

}
