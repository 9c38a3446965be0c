/*
 * Computes a pixel rectangle for an item from an optional size spec, the item's bounds, a maximum
 * width and the density. Without a spec, the bounds are scaled down to fit maxWidth. With a spec,
 * a width in percent of maxWidth, em or pixels sets the size, and a missing height follows the
 * source aspect ratio.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.graphics.Rect;

public class TextSizeResolver extends SizeResolverBase {

    protected static final String PERCENT = "%";
    protected static final String EM = "em";

    @NonNull
    @Override
    public Rect getSize(@NonNull SizeParams params) {
        return measure(params.getSpec(), params.getTarget().getBounds(),
                params.getMaxWidth(), params.getDensity());
    }

    @NonNull
    protected Rect measure(@Nullable SizeSpec spec, @NonNull Rect srcRect, int maxWidth, float density) {
        if (null == spec) {
            int srcWidth = srcRect.width();
            if (srcWidth > maxWidth) {
                // A 1000x500 source with maxWidth 400 gives ratio 2.5 and a 400x200 result; the
                // added 0.5 rounds to nearest.
                float ratio = (float) srcWidth / (float) maxWidth;
                int newHeight = (int) ((float) srcRect.height() / ratio + 0.5f);
                return new Rect(0, 0, maxWidth, newHeight);
            } else {
                return srcRect;
            }
        }

        SizeSpec.Length width = spec.width;
        SizeSpec.Length height = spec.height;

        int srcWidth = srcRect.width();
        int srcHeight = srcRect.height();
        float ratio = (float) srcWidth / (float) srcHeight;

        if (null != width) {
            int reqWidth;
            if (PERCENT.equals(width.unit)) {
                reqWidth = (int) (maxWidth * (width.value / 100f) + 0.5f);
            } else {
                reqWidth = toPixels(width, srcWidth, density);
            }
            // A percent height is handled like a missing one and follows from the width; width 200
            // with ratio 2 gives height 100.
            int reqHeight = null != height ? PERCENT.equals(height.unit) ? (int) (reqWidth / ratio + 0.5f) :
                    toPixels(height, srcHeight, density)
                    : (int) (reqWidth / ratio + 0.5f);
            return new Rect(0, 0, reqWidth, reqHeight);
        } else if (null != height && !PERCENT.equals(height.unit)) {
            int reqHeight = toPixels(height, srcHeight, density);
            int reqWidth = (int) (reqHeight * ratio + 0.5f);
            return new Rect(0, 0, reqWidth, reqHeight);
        }
        return srcRect;
    }


    /**
     * Em values are scaled by density and any other unit is read as pixels, then rounded; 2em at
     * density 3 gives 6.
     */
    protected int toPixels(@NonNull SizeSpec.Length length, int fullSize, float density) {
        float value = length.value;
        if (EM.equals(length.unit)) {
            value *= density;
        }
        return (int) (value + 0.5f);
    }
}
