package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;

/**
 * Draws a drawable into a bitmap of the given size taken from a pool and wraps it as a
 * {@link Resource}.
 */
public final class BitmapResourceFactory {
    private BitmapResourceFactory() {
    }

    /** Returns null for a null drawable. */
    @Nullable
    public static Resource<Bitmap> obtain(BitmapPool bitmapPool, @Nullable Drawable drawable,
            int width, int height) {
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        canvas.setBitmap(null);
        return BitmapResources.obtain(bitmap, bitmapPool);
    }
}
