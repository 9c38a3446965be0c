/*
 * Shows a loaded Bitmap by handing it to the wrapped ImageView, relying on ImageViewTarget for
 * construction and the rest of the loading flow.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * An {@link ImageViewTarget} for loading {@link Bitmap}s.
 */
public class BitmapImageViewTarget extends ImageViewTarget<Bitmap> {
    public BitmapImageViewTarget(ImageView view) {
        super(view);
    }
    
    /**
     * Passes waitForLayout to the superclass unchanged.
     */
    @Deprecated
    public BitmapImageViewTarget(ImageView view, boolean waitForLayout) {
        super(view, waitForLayout);
    }

    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
    }
}
