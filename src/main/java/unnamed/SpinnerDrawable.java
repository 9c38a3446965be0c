/*
 * Draws a 12-spoke spinner whose rotation jumps in 30-degree steps, driven by a looping
 * ValueAnimator. start registers the drawable as update listener, and each update rounds the value
 * down to a multiple of 30, stores it in angle and invalidates. draw then rotates the canvas by
 * angle before painting the spokes. The spoke shape is rebuilt only when the bounds size changes.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends PaintedDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    protected ValueAnimator animator;
    protected int cachedWidth = 0;
    protected int cachedHeight = 0;
    protected int angle = 0;
    protected Path spokePath = new Path();

    public SpinnerDrawable() {
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        // A null interpolator makes the animation linear, so the angle advances evenly, 3570
        // degrees over 10 seconds.
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int cw, ch;
        float cx, cy;
        cw = bounds.width();
        ch = bounds.height();
        cx = bounds.width() / 2f;
        cy = bounds.height() / 2f;

        // wh is the spoke's half-thickness, one twenty-second of the width but at least 1; for
        // example, width 220 gives wh 10 and a spoke from x 170 to 210.
        float wh = Math.max(1f, cw / 22f);
        if (cachedWidth != cw || cachedHeight != ch) {
            spokePath.reset();
            spokePath.addCircle(cw - wh, ch / 2f, wh, Path.Direction.CW);
            spokePath.addRect(cw - 5 * wh, ch / 2f - wh, cw - wh, ch / 2f + wh, Path.Direction.CW);
            spokePath.addCircle(cw - 5 * wh, ch / 2f, wh, Path.Direction.CW);
            cachedWidth = cw;
            cachedHeight = ch;
        }

        canvas.save();
        canvas.rotate(angle, cx, cy);

        for (int i = 0; i < 12; i++) {
            paint.setAlpha(85 + i * 17);
            // Rotations accumulate inside save/restore, so spoke i sits at angle + 30 * (i + 1)
            // degrees.
            canvas.rotate(30, cx, cy);
            canvas.drawPath(spokePath, paint);
        }

        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int a = (Integer) animation.getAnimatedValue();
        // Integer division floors the value; for example, 59 gives 30 and 60 gives 60.
        angle = 30 * (a / 30);
        invalidateSelf();
    }

    @Override
    public void start() {
        if (animator.isRunning()) return;

        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // stop removes this listener as well, which is why start adds it again each time.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
