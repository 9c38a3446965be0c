package unnamed;

import android.widget.ImageView;

/**
 * A target that shows resources of type Z in an ImageView; subclasses say how in
 * {@link #setResource}.
 */
public abstract class ImageViewTarget<Z> {
    protected final ImageView view;
    private final boolean waitForLayout;

    public ImageViewTarget(ImageView view) {
        this(view, false);
    }

    public ImageViewTarget(ImageView view, boolean waitForLayout) {
        this.view = NullChecks.checkNotNull(view);
        this.waitForLayout = waitForLayout;
    }

    protected abstract void setResource(Z resource);
}
