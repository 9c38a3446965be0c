package unnamed;

import android.graphics.Rect;
import androidx.annotation.NonNull;

/**
 * Works out the bounds an image is drawn with.
 */
public abstract class SizeResolverBase {
    @NonNull
    public abstract Rect getSize(@NonNull SizeParams params);
}
