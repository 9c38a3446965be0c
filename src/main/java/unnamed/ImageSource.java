package unnamed;

import android.graphics.Bitmap;

/**
 * A source that already holds a decoded image.
 */
public interface ImageSource {

    Bitmap getImage();
}
