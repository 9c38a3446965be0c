/*
 * A BitmapPool that keeps nothing. put recycles each bitmap at once, and get and getDirty always
 * allocate a new Bitmap of the requested size and config. The sizing and trimming methods do
 * nothing, and the maximum size is 0.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.graphics.Bitmap;

public class NullBitmapPool implements BitmapPool {
    @Override
    public long getMaxSize() {
        return 0;
    }

    @Override
    public void setSizeMultiplier(float sizeMultiplier) {

    }

    @Override
    public void put(Bitmap bitmap) {
        // The bitmap is recycled immediately, so a caller must not use it after handing it over.
        bitmap.recycle();
    }

    @NonNull
    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @NonNull
    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return get(width, height, config);
    }

    @Override
    public void trimMemory(int level) {

    }

    @Override
    public void clearMemory() {

    }
}
