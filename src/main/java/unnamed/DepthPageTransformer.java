/*
 * Scales each page by its distance from the center, so pages shrink toward minScale one page away,
 * and applies a ratio of zero to invisible pages.
 */
package unnamed;

import android.view.View;

public class DepthPageTransformer extends BasePageTransformer {
    private float minScale = 0.4F;

    @Override
    public void handleLeftPage(View view, float position) {
        // The ratio grows linearly from minScale at position -1 to 1 at position 0. With minScale
        // 0.4 and position -0.5 it is 0.4 + 0.6 * 0.5 = 0.7.
        float shiftXRatio = this.minScale + (1.0F - this.minScale) * (position + 1.0F);
        PageAnimUtils.applyRatio(view, shiftXRatio);
    }

    @Override
    public void handleRightPage(View view, float position) {
        float shiftXRatio = this.minScale + (1.0F - this.minScale) * (1.0F - position);
        PageAnimUtils.applyRatio(view, shiftXRatio);
    }

    public void setMinScale(float minScale) {
        // Values outside 0 to 1 are ignored and the previous minScale is kept.
        if ((minScale >= 0.0F) && (minScale <= 1.0F)) {
            this.minScale = minScale;
        }
    }

    @Override
    public void handleInvisiblePage(View view, float position) {
        PageAnimUtils.applyRatio(view, 0.0F);
    }

    public DepthPageTransformer() {}

    public DepthPageTransformer(float minScale) {
        setMinScale(minScale);
    }
}
