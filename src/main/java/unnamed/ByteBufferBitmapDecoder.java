/*
 * Decodes a ByteBuffer into a Bitmap on API level P and up. decode wraps the buffer as an
 * ImageDecoder source and passes it, with the requested width, height and options, to one
 * BitmapDecoder that the instance keeps for all its calls.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A {@link ModelDecoder} that uses {@link BitmapDecoder} to create Bitmaps from {@link java.nio.ByteBuffer}s.
 */
@RequiresApi(api = Build.VERSION_CODES.P)
public final class ByteBufferBitmapDecoder implements ModelDecoder<ByteBuffer, Bitmap> {
  private final BitmapDecoder decoder = new BitmapDecoder();

  @Override
  public boolean canDecode(@NonNull ByteBuffer source, @NonNull DecodeOptions options)
      throws IOException {
    // Accepts every buffer without looking at its bytes, so any format problem is left for decode
    // to meet.
    return true;
  }

  @Nullable
  @Override
  public Resource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height,
      @NonNull DecodeOptions options) throws IOException {
    ImageDecoder.Source byteBufferSource = ImageDecoder.createSource(source);
    return decoder.decode(byteBufferSource, width, height, options);
  }
}
