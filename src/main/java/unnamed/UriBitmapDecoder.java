/*
 * Turns android.resource URIs into bitmaps. handles accepts only that scheme, and decode loads a
 * Drawable at the requested size through DrawableLoader, then converts it with
 * BitmapResourceFactory using the shared BitmapPool.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Fulfills a request to load an {@link android.net.Uri} for an {@link android.net.Uri} model as
 * a {@link android.graphics.Bitmap}.
 */
public class UriBitmapDecoder implements ModelDecoder<Uri, Bitmap> {
  private final DrawableLoader drawableLoader;
  private final BitmapPool bitmapPool;

  public UriBitmapDecoder(DrawableLoader drawableLoader, BitmapPool bitmapPool) {
    this.drawableLoader = drawableLoader;
    this.bitmapPool = bitmapPool;
  }

  @Override
  public boolean handles(@NonNull Uri model, @NonNull DecodeOptions options) {
    // Calling equals on the constant gives false, not an exception, when the URI has no scheme.
    return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(model.getScheme());
  }

  @Nullable
  @Override
  public Resource<Bitmap> decode(@NonNull Uri uri, int width, int height,
                                 @NonNull DecodeOptions options) {
    Resource<Drawable> drawableResource = drawableLoader.decode(uri, width, height, options);
    // A null drawable result is returned to the caller unchanged as null.
    if (drawableResource == null) {
      return null;
    }

    Drawable drawable = drawableResource.get();
    return BitmapResourceFactory.obtain(bitmapPool, drawable, width, height);
  }
}
