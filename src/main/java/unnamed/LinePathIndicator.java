/*
 * Draws an animated line indicator. A staircase path is built once from the view center and size,
 * and each animation step copies part of it into animatedPath, which onDraw paints. initParams
 * must run before any step or draw, since it creates the paths and the PathMeasure they use. Steps
 * 0 and 1 slide a short dash along the staircase, step 2 grows the closed guide outline from its
 * start, and step 3 shrinks it back.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.DecelerateInterpolator;

public class LinePathIndicator extends AnimatedIndicator {
    private final int segmentCount = 6;
    private Path zigzagPath;
    private Path guidePath;
    private Path animatedPath;
    private PathMeasure pathMeasure;
    private Paint paint;
    private float spacing;

    @Override
    protected void initParams(Context context, Paint paint) {
        this.paint = paint;
        // spacing is half the staircase width and also how far its baseline sits below the view
        // center.
        spacing = getSize();
        initPaths();
        buildZigzagPath();
    }

    @Override
    protected void configureAnimator(ValueAnimator animator) {
        animator.setInterpolator(new DecelerateInterpolator());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(animatedPath, paint);
    }

    @Override
    protected void onAnimationStep(ValueAnimator animator, float fraction, int index) {
        switch (index) {
            case 0:
            case 1:
                // rendering a dash that moves along the zigzag path
                resetPath();
                pathMeasure.setPath(zigzagPath, false);
                final float dashTotalLength = pathMeasure.getLength();
                // The dash's tail trails its head by 200 * (0.5 - |fraction - 0.5|), which is 0 at
                // both ends and 100 at the middle; for example, length 300 at fraction 0.5 gives
                // start 50 and end 150.
                final float start = (float) (dashTotalLength * fraction - (200 * (0.5 - Math.abs(fraction - 0.5))));
                // Passing true starts the copied segment with a moveTo, so it is not joined to the
                // reset point.
                pathMeasure.getSegment(start, dashTotalLength * fraction, animatedPath, true);
                break;
            case 2:
                // rendering an incremental line
                resetPath();
                pathMeasure.setPath(guidePath, false);
                final float lineTotalLength = pathMeasure.getLength();
                pathMeasure.getSegment(0, lineTotalLength * fraction, animatedPath, true);
                break;
            case 3:
                // rendering a shrinking line
                resetPath();
                pathMeasure.setPath(guidePath, false);
                final float guideTotalLength = pathMeasure.getLength();
                pathMeasure.getSegment(0, guideTotalLength * (1f - fraction), animatedPath, true);
                break;
        }
    }

    @Override
    protected void prepareEnd() {
        // don't do anything in this indicator
    }

    @Override
    protected int getStateCount() {
        return 3;
    }

    private void initPaths() {
        animatedPath = new Path();
        pathMeasure = new PathMeasure();
    }

    private void resetPath() {
        // The path is emptied first, so each step draws only the new segment.
        animatedPath.reset();
        animatedPath.lineTo(0, 0);
    }

    private void buildZigzagPath() {
        zigzagPath = new Path();
        final float graphWidth = 2 * spacing;
        // For example, spacing 30 gives a width of 60 and steps of 10.
        final float segmentLength = graphWidth / segmentCount;
        final float left = getViewCenterX() - spacing;
        final float centerY = getViewCenterY() + spacing;

        zigzagPath.moveTo(left, centerY);
        for (int i = 0; i < segmentCount; ++i) {
            // Each iteration rises one step vertically and then moves one step right, climbing
            // from (left, centerY) to (left + width, centerY - width).
            zigzagPath.lineTo(left + segmentLength * i, centerY - segmentLength * (i + 1));
            zigzagPath.lineTo(left + segmentLength * (i+1), centerY - segmentLength * (i + 1));
        }

        // The guide copies the staircase, then drops straight to the baseline and returns to the
        // start, closing the outline.
        guidePath = new Path(zigzagPath);
        guidePath.lineTo(left + segmentLength * segmentCount, centerY);
        guidePath.lineTo(left, centerY);
    }
}
