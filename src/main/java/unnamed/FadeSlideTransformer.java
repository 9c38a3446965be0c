/*
 * Page transformer that moves, scales and fades pages on either side of center, leaving the
 * centered page unchanged.
 */
package unnamed;

import android.view.View;

public class FadeSlideTransformer extends BasePageTransformer {
    @Override
    public void transformLeft(View page, float offset) {
        // Moves the page by minus its width times offset; for example, an offset of -0.5 on a
        // 400px-wide page gives a translationX of 200.
        PageAnimUtils.translationX(page, -page.getWidth() * offset);
        PageAnimUtils.pivotX(page, page.getWidth() * 0.5f);
        PageAnimUtils.pivotY(page, page.getHeight() * 0.5f);
        PageAnimUtils.scaleX(page, 1 + offset);
        PageAnimUtils.scaleY(page, 1 + offset);

        // Below -0.95 the page's scale (1 + offset) is under 0.05, so it is hidden outright;
        // otherwise it stays fully opaque.
        if (offset < -0.95f) {
            PageAnimUtils.alpha(page, 0);
        } else {
            PageAnimUtils.alpha(page, 1);
        }
    }

    /**
     * The centered page gets no transform here.
     */
    @Override
    public void transformCenter(View page, float offset) {

    }

    @Override
    public void transformRight(View page, float offset) {
        PageAnimUtils.translationX(page, -page.getWidth() * offset);
        PageAnimUtils.pivotX(page, page.getWidth() * 0.5f);
        PageAnimUtils.pivotY(page, page.getHeight() * 0.5f);
        PageAnimUtils.scaleX(page, 1 + offset);
        PageAnimUtils.scaleY(page, 1 + offset);

        // This mirrors the left-side rule: past 0.95 the page turns fully transparent.
        if (offset > 0.95f) {
            PageAnimUtils.alpha(page, 0);
        } else {
            PageAnimUtils.alpha(page, 1);
        }
    }
}
