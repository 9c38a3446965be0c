/*
 * Page transition for a pager. The centered page is left untouched. Pages on either side are
 * shifted against their position, scaled down around their center as they move away, and hidden
 * once they are almost off screen.
 */
package unnamed;

import android.view.View;

public class SlideOutPageTransformer extends BasePageTransformer {
    @Override
    public void transformCenterPage(View view, float position) {
    }

    @Override
    public void transformLeftPage(View view, float position) {
        //position的范围是[-1,0]
        //当position=0时，为正常状态；当position=-1时，该页不可见
        PageAnimUtils.setTranslationX(view, -view.getWidth() * position);
        // Pivoting at the center makes the page shrink toward its middle instead of toward a
        // corner.
        PageAnimUtils.setPivotX(view, view.getWidth() * 0.5f);
        PageAnimUtils.setPivotY(view, view.getHeight() * 0.5f);
        // Scale follows position: at -0.5 the page is half size, and with a width of 1000 it is
        // shifted 500 to the right.
        PageAnimUtils.setScaleX(view, 1 + position);
        PageAnimUtils.setScaleY(view, 1 + position);
        // Past -0.95 the page is made fully transparent; otherwise it stays fully opaque.
        if (position < -0.95f) {
            PageAnimUtils.setAlpha(view, 0.0f);
        } else {
            PageAnimUtils.setAlpha(view, 1.0f);
        }
    }

    @Override
    public void transformRightPage(View view, float position) {
        //position的范围是[0,1]
        //当position=0时，为正常状态；当position=1时，该页不可见
        PageAnimUtils.setTranslationX(view, -view.getWidth() * position);
        PageAnimUtils.setPivotX(view, view.getWidth() * 0.5f);
        PageAnimUtils.setPivotY(view, view.getHeight() * 0.5f);
        // Mirror of the left side: at 0.25 the scale is 0.75, and with a width of 1000 the shift
        // is 250 to the left.
        PageAnimUtils.setScaleX(view, 1 - position);
        PageAnimUtils.setScaleY(view, 1 - position);
        // Beyond 0.95 the page is fully transparent.
        if (position > 0.95f) {
            PageAnimUtils.setAlpha(view, 0.0f);
        } else {
            PageAnimUtils.setAlpha(view, 1.0f);
        }
    }
}
