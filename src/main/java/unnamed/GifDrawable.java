package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * An animated GIF drawable: it can be stopped and recycled, reports its size in bytes and
 * gives its first frame.
 */
public abstract class GifDrawable extends Drawable {

    public abstract void stop();

    public abstract void recycle();

    public abstract int getSize();

    public abstract Bitmap getFirstFrame();
}
