/*
 * Fills a set of path strings, each in its own color, scaled to whatever bounds the drawable is
 * given. setPaths parses the strings and measures their union, which fixes the unscaled base size.
 * setBounds rescales the source paths by target size over base size and measures them again. draw
 * paints the scaled paths directly when the paint is opaque, or through a cached bitmap when it is
 * translucent. offsetX/offsetY hold the union's top-left, so drawing shifts the content to the
 * drawable's origin.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;

import java.util.ArrayList;
import java.util.List;

public class PathDrawable extends BaseShapeDrawable {
    /**
     * Scratch region reused by every instance for each path measurement.
     */
    protected static final Region scratchRegion = new Region();
    /**
     * A clip spanning the whole int range, so Region.setPath keeps the full path when its bounds
     * are taken.
     */
    protected static final Region clipRegion;
    /**
     * True when the bitmap cache no longer matches the paths, colors or size and must be redrawn
     * before use.
     */
    private boolean cacheDirty;
    private Bitmap cacheBitmap;
    /**
     * Raw strings, kept in step with sourcePaths and handed to PathUtils.scalePaths along with
     * them.
     */
    protected List<String> pathStrings;
    protected List<Path> sourcePaths;
    protected List<Path> scaledPaths;
    /**
     * Fill color per path index; a path past the end of this list reuses whatever color the paint
     * last held.
     */
    protected List<Integer> fillColors;
    protected int offsetX;
    protected int offsetY;
    protected int contentWidth;
    protected int contentHeight;
    /**
     * Size at which sourcePaths count as unscaled; setBounds divides the target size by it to get
     * each scale factor.
     */
    protected int baseWidth;
    protected int baseHeight;

    public PathDrawable() {
        this.contentWidth = 1;
        this.contentHeight = 1;
        this.offsetX = 0;
        this.offsetY = 0;
    }

    /**
     * Measures the union of scaledPaths, stores its offset and size, and resizes the drawable to
     * that size. Returns false when the union is empty in either dimension; content size then
     * becomes 1x1 and a zero base becomes 1, so later divisions by the base size never divide by
     * zero.
     */
    protected boolean updateBounds() {
        Integer minTop = null;
        Integer minLeft = null;
        Integer maxRight = null;
        Integer maxBottom = null;
        if (this.scaledPaths != null) {
            final Region scratchRegion = PathDrawable.scratchRegion;
            final Region clipRegion = PathDrawable.clipRegion;
            for (final Path path : this.scaledPaths) {
                scratchRegion.setPath(path, clipRegion);
                final Rect bounds = scratchRegion.getBounds();
                // Running min/max, where null means no path has been seen yet. Example: paths
                // bounded by (10,20)-(50,60) and (0,30)-(40,80) give offset (0,20) and size 50x60.
                minTop = Math.min(minTop == null ? bounds.top : minTop, bounds.top);
                minLeft = Math.min(minLeft == null ? bounds.left : minLeft, bounds.left);
                maxRight = Math.max(maxRight == null ? bounds.right : maxRight, bounds.right);
                maxBottom = Math.max(maxBottom == null ? bounds.bottom : maxBottom, bounds.bottom);
            }
        }
        this.offsetX = ((minLeft == null) ? 0 : minLeft);
        this.offsetY = ((minTop == null) ? 0 : minTop);
        this.contentWidth = ((maxRight == null) ? 0 : (maxRight - this.offsetX));
        this.contentHeight = ((maxBottom == null) ? 0 : (maxBottom - this.offsetY));
        // A zero base size, as setPaths leaves it, takes the measured size; otherwise it stays as
        // the reference for scaling.
        if (this.baseWidth == 0) {
            this.baseWidth = this.contentWidth;
        }
        if (this.baseHeight == 0) {
            this.baseHeight = this.contentHeight;
        }
        final Rect bounds2 = this.getBounds();
        if (this.contentWidth != 0 && this.contentHeight != 0) {
            // Keeps left/top and applies the content size through super, so no second rescale is
            // triggered.
            super.setBounds(bounds2.left, bounds2.top, this.contentWidth + bounds2.left, this.contentHeight + bounds2.top);
            return true;
        }
        if (this.baseWidth == 0) {
            this.baseWidth = 1;
        }
        if (this.baseHeight == 0) {
            this.baseHeight = 1;
        }
        this.contentHeight = 1;
        this.contentWidth = 1;
        return false;
    }

    public void setColors(final int... array) {
        this.fillColors = new ArrayList<>();
        this.cacheDirty = true;
        for (final int i : array) {
            this.fillColors.add(i);
        }
    }

    @Override
    public void draw(@NonNullParam final Canvas canvas) {
        final Rect bounds = this.getBounds();
        final int width = bounds.width();
        final int height = bounds.height();
        // An opaque paint draws straight onto the canvas, shifted so the content's top-left lands
        // at the bounds' top-left. For example, bounds left 100 with offsetX 10 translates by 90.
        if (this.paint.getAlpha() == 255) {
            canvas.save();
            canvas.translate(bounds.left - this.offsetX, bounds.top - this.offsetY);
            if (this.scaledPaths != null) {
                for (int i = 0; i < this.scaledPaths.size(); ++i) {
                    if (this.fillColors != null && i < this.fillColors.size()) {
                        this.paint.setColor((int)this.fillColors.get(i));
                    }
                    canvas.drawPath((Path)this.scaledPaths.get(i), this.paint);
                }
                // Paint.setColor also sets alpha from each color, so full opacity is restored for
                // the next draw's check.
                this.paint.setAlpha(255);
            }
            canvas.restore();
        } else {
            // Translucent paint: render the paths into a cached bitmap and draw that with the paint's alpha.
            this.ensureBitmap(width, height);
            // cacheDirty is set when ensureBitmap creates a new bitmap or when the paths or colors
            // change, so the cache is redrawn only after such a change.
            if (this.cacheDirty) {
                // The alpha is saved because setColor in drawPaths overwrites it; restoring it
                // lets drawBitmap apply the drawable's translucency.
                final int alpha = this.paint.getAlpha();
                // The reused bitmap is cleared to transparent so old pixels don't show through.
                this.cacheBitmap.eraseColor(0);
                this.drawPaths(new Canvas(this.cacheBitmap));
                this.paint.setAlpha(alpha);
                this.cacheDirty = false;
            }
            canvas.drawBitmap(this.cacheBitmap, (float)bounds.left, (float)bounds.top, this.paint);
        }
    }

    private void drawPaths(final Canvas canvas) {
        canvas.translate((float)(-this.offsetX), (float)(-this.offsetY));
        if (this.scaledPaths != null) {
            for (int i = 0; i < this.scaledPaths.size(); ++i) {
                if (this.fillColors != null && i < this.fillColors.size()) {
                    this.paint.setColor((int)this.fillColors.get(i));
                }
                canvas.drawPath((Path)this.scaledPaths.get(i), this.paint);
            }
        }
    }

    /**
     * A missing bitmap, or one not sized to the bounds, is replaced; the new bitmap is blank, so
     * it is marked dirty.
     */
    private void ensureBitmap(final int n, final int n2) {
        if (this.cacheBitmap == null || n != this.cacheBitmap.getWidth() || n2 != this.cacheBitmap.getHeight()) {
            this.cacheBitmap = Bitmap.createBitmap(n, n2, Bitmap.Config.ARGB_8888);
            this.cacheDirty = true;
        }
    }

    @Override
    public void setBounds(@NonNullParam final Rect rect) {
        this.setBounds(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public void setBounds(final int n, final int n2, final int n3, final int n4) {
        final int n5 = n3 - n;
        final int n6 = n4 - n2;
        if (this.sourcePaths != null && this.sourcePaths.size() > 0 && (n5 != this.contentWidth || n6 != this.contentHeight)) {
            final int offsetX = this.offsetX;
            final int offsetY = this.offsetY;
            this.scaledPaths = PathUtils.scalePaths((1.0f * n5) / this.baseWidth, (1.0f * n6) / this.baseHeight, this.sourcePaths, this.pathStrings);
            // super.setBounds runs first so that updateBounds reads the new left/top before it
            // resizes to the measured content.
            super.setBounds(n, n2, n3, n4);
            if (!this.updateBounds()) {
                this.contentWidth = n5;
                this.contentHeight = n6;
                this.offsetX = (int)((1.0f * offsetX * n5) / this.baseWidth);
                this.offsetY = (int)((1.0f * offsetY * n6) / this.baseHeight);
                super.setBounds(n, n2, n3, n4);
            }
        }
        else {
            super.setBounds(n, n2, n3, n4);
        }
    }

    /**
     * Sets the offset and size by hand and makes that size the new base, so later setBounds calls
     * scale relative to it. Left/top stay, and scaledPaths are not measured again.
     */
    public void setContentBounds(final int offsetX, final int offsetY, final int n, final int n2) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.contentWidth = n;
        this.baseWidth = n;
        this.contentHeight = n2;
        this.baseHeight = n2;
        final Rect bounds = this.getBounds();
        super.setBounds(bounds.left, bounds.top, bounds.left + n, bounds.top + n2);
    }

    /**
     * Multiplies all four edges by target width over current width, so left/top move too and the
     * aspect ratio holds. For example, (10,0)-(110,50) with width 200 gives factor 2 and
     * (20,0)-(220,100).
     */
    public void scaleToWidth(final int n) {
        final Rect bounds = this.getBounds();
        final float n2 = (1.0f * n) / bounds.width();
        this.setBounds((int)(bounds.left * n2), (int)(bounds.top * n2), (int)(bounds.right * n2), (int)(bounds.bottom * n2));
    }

    /**
     * Same as scaleToWidth, but the factor comes from the height.
     */
    public void scaleToHeight(final int n) {
        final Rect bounds = this.getBounds();
        final float n2 = (1.0f * n) / bounds.height();
        this.setBounds((int)(bounds.left * n2), (int)(bounds.top * n2), (int)(bounds.right * n2), (int)(bounds.bottom * n2));
    }

    /**
     * Parses each string and zeroes the base size, so updateBounds takes the measured union as the
     * unscaled size. Returns whether that union is non-empty. scaledPaths shares the sourcePaths
     * list until the next rescale replaces it.
     */
    public boolean setPaths(final String... array) {
        this.baseWidth = 0;
        this.baseHeight = 0;
        this.scaledPaths = (this.sourcePaths = new ArrayList<>());
        this.cacheDirty = true;
        this.pathStrings = new ArrayList<>();
        for (final String s : array) {
            this.pathStrings.add(s);
            this.sourcePaths.add(PathUtils.parsePath(s));
        }
        return this.updateBounds();
    }

    static {
        clipRegion = new Region(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }
}
