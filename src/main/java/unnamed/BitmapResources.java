/*
 * Wraps one non-null bitmap together with the pool it goes back to, giving callers its class, the
 * bitmap and its byte size through the Resource interface. obtain turns a null bitmap into a null
 * resource instead of throwing.
 */
package unnamed;

import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A {@link Resource} wrapping a bitmap; recycling it hands the bitmap back to its pool.
 */
public final class BitmapResources implements Resource<Bitmap> {
    private final Bitmap bitmap;
    private final BitmapPool bitmapPool;

    /** Returns null for a null bitmap. */
    @Nullable
    public static BitmapResources obtain(@Nullable Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
        return bitmap == null ? null : new BitmapResources(bitmap, bitmapPool);
    }

    public BitmapResources(@NonNull Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
        this.bitmap = NullChecks.checkNotNull(bitmap);
        this.bitmapPool = NullChecks.checkNotNull(bitmapPool);
    }

    @NonNull
    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @NonNull
    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        // Counts the bytes allocated for the bitmap, which can exceed what its current width and
        // height need when the bitmap was reused.
        return bitmap.getAllocationByteCount();
    }

    @Override
    public void recycle() {
        // Recycling hands the bitmap to the pool rather than freeing it; get still returns the
        // same bitmap afterwards.
        bitmapPool.put(bitmap);
    }
}
