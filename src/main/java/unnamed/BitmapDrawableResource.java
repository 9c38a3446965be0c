package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A {@link Resource} that shows a bitmap resource as a BitmapDrawable built with the given
 * Resources; size and recycling go to the bitmap resource.
 */
public final class BitmapDrawableResource implements Resource<BitmapDrawable> {
    private final Resources resources;
    private final Resource<Bitmap> bitmapResource;

    /** Returns null for a null bitmap resource. */
    @Nullable
    public static Resource<BitmapDrawable> obtain(@NonNull Resources resources,
            @Nullable Resource<Bitmap> bitmapResource) {
        return bitmapResource == null ? null : new BitmapDrawableResource(resources, bitmapResource);
    }

    private BitmapDrawableResource(Resources resources, Resource<Bitmap> bitmapResource) {
        this.resources = NullChecks.checkNotNull(resources);
        this.bitmapResource = NullChecks.checkNotNull(bitmapResource);
    }

    @NonNull
    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @NonNull
    @Override
    public BitmapDrawable get() {
        return new BitmapDrawable(resources, bitmapResource.get());
    }

    @Override
    public int getSize() {
        return bitmapResource.getSize();
    }

    @Override
    public void recycle() {
        bitmapResource.recycle();
    }
}
