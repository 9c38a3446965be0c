/*
 * Decodes an ImageSource into a Bitmap resource by handing the source's image, together with the
 * pool given at construction, to BitmapResources.obtain.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.graphics.Bitmap;

public final class BitmapResourceDecoder
  implements ModelDecoder<ImageSource, Bitmap> {
  private final BitmapPool bitmapPool;

  public BitmapResourceDecoder(BitmapPool pool) {
    bitmapPool = pool;
  }

  @Override
  public boolean handles(@NonNull ImageSource source, @NonNull DecodeOptions options) {
    return true;
  }

  @Override
  public Resource<Bitmap> decode(
    @NonNull ImageSource source,
    int width,
    int height,
    @NonNull DecodeOptions options
  ) {
    // Width, height and options are ignored, so every request for a source yields the same image
    // with the shared pool.
    return BitmapResources.obtain(source.getImage(), bitmapPool);
  }
}
