package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import androidx.annotation.NonNull;

/**
 * Draws a bitmap into the part of its bounds that its gravity (FILL) gives: the destination
 * rectangle, which subclasses place with {@link #applyGravity}. The corner radius is 0.
 */
public abstract class DrawableBase extends Drawable {
    protected final Bitmap bitmap;
    protected final Rect dstRect = new Rect();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final int gravity = Gravity.FILL;
    private final float cornerRadius = 0f;

    protected DrawableBase(Resources res, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Places a w x h box with the given gravity inside container, into outRect. */
    abstract void applyGravity(int gravity, int w, int h, Rect container, Rect outRect);

    /** Places the destination rectangle within the current bounds. */
    void updateDstRect() {
        int w = bitmap == null ? 0 : bitmap.getWidth();
        int h = bitmap == null ? 0 : bitmap.getHeight();
        applyGravity(gravity, w, h, getBounds(), dstRect);
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public boolean hasMipMap() {
        return false;
    }

    public void setMipMap(boolean mipMap) {
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        updateDstRect();
        canvas.drawBitmap(bitmap, null, dstRect, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
