package unnamed;

import androidx.annotation.NonNull;
import android.content.Context;

/**
 * An interface for applying transformations to resources of arbitrary size.
 */
public interface Transformation2<T> extends CacheKey {
  /**
   * Transform a resource of arbitrary width and height into a new resource for the given width
   * and height.
   *
   * @param context The context.
   * @param resource The resource to transform.
   * @param outWidth The width of the new resource.
   * @param outHeight The height of the new resource.
   */
  @NonNull
  Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth,
      int outHeight);
}
