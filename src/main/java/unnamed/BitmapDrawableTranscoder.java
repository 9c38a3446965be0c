package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Wraps a decoded Bitmap resource as a BitmapDrawable built with the given Resources.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  private final Resources resources;

  /**
   * @deprecated BitmapPool is no longer used, inject resources instead.
   */
  @Deprecated
  public BitmapDrawableTranscoder(@NonNull2 Resources resources, BitmapPool bitmapPool) {
    this(resources);
  }

  public BitmapDrawableTranscoder(@NonNull2 Context context) {
    this(context.getResources());
  }

  public BitmapDrawableTranscoder(@NonNull2 Resources resources) {
    // Fails at construction on null resources rather than at transcode time.
    this.resources = Preconditions.checkNotNull(resources);
  }

  @Nullable3
  @Override
  public Resource<BitmapDrawable> transcode(
      @NonNull2 Resource<Bitmap> toTranscode, @NonNull2 DecodeOptions options) {
    return BitmapDrawableResource.obtain(resources, toTranscode);
  }
}
