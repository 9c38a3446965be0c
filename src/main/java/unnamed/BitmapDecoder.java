package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.io.IOException;

/**
 * Decodes an ImageDecoder source into a bitmap, scaled to the given width and height when both
 * are positive.
 */
@RequiresApi(api = Build.VERSION_CODES.P)
public final class BitmapDecoder {

    @Nullable
    public Resource<Bitmap> decode(@NonNull ImageDecoder.Source source, int width, int height,
            @NonNull DecodeOptions options) throws IOException {
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, (decoder, info, src) -> {
            if (width > 0 && height > 0) {
                decoder.setTargetSize(width, height);
            }
        });
        return BitmapResources.obtain(bitmap, new NullBitmapPool());
    }
}
