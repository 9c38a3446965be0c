/*
 * Scales ViewPager pages between minScale (0.85) and full size according to their offset from the
 * center. The horizontal pivot moves so that a shrinking page stays pinned toward the current
 * page. transformPage stores the page size before delegating, and the helpers read pageWidth from
 * that field, so they are correct only when called after it.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    private static final float DEFAULT_MIN_SCALE = 0.85f;
    public static final float HALF_SCALE = 0.5f;
    private int pageWidth, pageHeight;
    private float minScale = DEFAULT_MIN_SCALE;

    //页面1->2,逐渐变小
    public void transformRight(View page, float position) {
        // Worked values: position 0 gives 1, 0.5 gives 0.5*0.15+0.85 = 0.925, and 1 gives 0.85.
        // The pivot moves from the page center to its left edge.
        float scaleFactor = (1 - position) * (1 - minScale) + minScale;
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
        page.setPivotX(pageWidth * (1 - position) * HALF_SCALE);
    }

    @Override
    public void transformPage(View page, float position) {
        pageWidth = page.getWidth();
        pageHeight = page.getHeight();
        // Integer division, so an odd height rounds the pivot down by half a pixel.
        page.setPivotY(pageHeight / 2);
        page.setPivotX(pageWidth / 2);
        if (position < -1) {
            // [-Infinity,-1)
            // This page is way off-screen to the left.
            transformOffscreen(page, position);
        } else if (position <= 0) {
            // [-1,0]
            transformLeft(page, position);
        } else if (position <= 1) {
            // (0,1]
            transformRight(page, position);
        } else {
            // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setPivotX(0);
            // Matches what transformRight reaches at position 1 (pivot 0, scale 0.85), so a page
            // does not jump when it crosses 1.
            page.setScaleX(minScale);
            page.setScaleY(minScale);
        }
    }

    //页面0-1
    public void transformLeft(View page, float position) {
        float scaleFactor = (1 + position) * (1 - minScale) + minScale;
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
        // At position 0 the pivot is the center; at -1 it is pageWidth, the right edge, which
        // matches transformOffscreen.
        page.setPivotX(pageWidth * (-position * HALF_SCALE + HALF_SCALE));
    }

    public void transformOffscreen(View page, float position) {
        page.setScaleX(minScale);
        page.setScaleY(minScale);
        page.setPivotX(pageWidth);
    }
}
