/*
 * Wraps a decoded Bitmap resource in a BitmapDrawable resource bound to the Resources object held
 * here, so the same bitmap can be passed on as a drawable.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  private final Resources resources;

  /**
   * @deprecated BitmapPool is no longer used, inject resources instead.
   */
  @Deprecated
  public BitmapDrawableTranscoder(@NonNull Resources resources, BitmapPool bitmapPool) {
    this(resources);
  }

  public BitmapDrawableTranscoder(@NonNull Context context) {
    // Only the context's Resources are kept; the context itself is not stored.
    this(context.getResources());
  }

  public BitmapDrawableTranscoder(@NonNull Resources resources) {
    this.resources = Preconditions.checkNotNull(resources);
  }

  @Nullable
  @Override
  public Resource<BitmapDrawable> transcode(
      @NonNull Resource<Bitmap> toTranscode, @NonNull DecodeOptions options) {
    // Hands the bitmap resource and the stored Resources to BitmapDrawableResource.obtain; the
    // options argument plays no part in the result.
    return BitmapDrawableResource.obtain(resources, toTranscode);
  }
}
