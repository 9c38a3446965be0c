package unnamed;

import android.graphics.Bitmap;
import androidx.annotation.NonNull;

/**
 * A pool of bitmaps for reuse.
 */
public interface BitmapPool {

    long getMaxSize();

    void setSizeMultiplier(float sizeMultiplier);

    void put(Bitmap bitmap);

    @NonNull
    Bitmap get(int width, int height, Bitmap.Config config);

    /** Like {@link #get}, but the bitmap's pixels may hold old content. */
    @NonNull
    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void trimMemory(int level);

    void clearMemory();
}
