/*
 * API 21+ variant of the bitmap drawable. It positions content with the platform Gravity, gives
 * the view system a rounded-rect outline that matches the drawn area and corner radius, and
 * forwards mipmap settings to the bitmap.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.Gravity;

@RequiresApi(21)
class RoundedDrawable21 extends DrawableBase {

    protected RoundedDrawable21(final Resources res, final Bitmap bitmap) {
        super(res, bitmap);
    }

    @Override
    void applyGravity(final int gravity, final int w, final int h, final Rect container, final Rect outRect) {
        // The final 0 is the layout direction, so relative gravities resolve as left-to-right.
        Gravity.apply(gravity, w, h, container, outRect, 0);
    }

    @Override public void getOutline(@NonNull Outline outline) {
        // The destination rect is refreshed first so the outline follows the current bounds.
        updateDstRect();
        outline.setRoundRect(dstRect, getCornerRadius());
    }

    @Override public boolean hasMipMap() {
        return bitmap != null && bitmap.hasMipMap();
    }

    /**
     * Does nothing when there is no bitmap. Otherwise it invalidates so the change is redrawn.
     */
    @Override public void setMipMap(boolean mipMap) {
        if (bitmap != null) {
            bitmap.setHasMipMap(mipMap);
            invalidateSelf();
        }
    }
}
