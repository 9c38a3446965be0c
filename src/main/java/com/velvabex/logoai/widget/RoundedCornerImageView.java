/*
 * Clips the image to a rounded rectangle the size of the view before the normal image drawing
 * runs. The corner radius is scaled by display density once, during construction. onDraw rebuilds
 * the reused path from the current width and height on every draw, so size changes are picked up.
 */
package com.velvabex.logoai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedCornerImageView extends AppCompatImageView {

    private RectF clipRect;
    private Path clipPath;
    /**
     * Holds a dp value until initClipPath multiplies it by density, and pixels from then on; at
     * density 2.0 it becomes 24 px.
     */
    private float cornerRadius = 12f;

    public RoundedCornerImageView(Context context) {
        super(context);
        initClipPath();
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClipPath();
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClipPath();
    }

    private void initClipPath() {
        clipPath = new Path();
        // 将 dp 转换为像素
        cornerRadius = cornerRadius * getContext().getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipRect = new RectF(0, 0, getWidth(), getHeight());
        // The path is reused, so it is reset before the new rectangle is added or old shapes would
        // accumulate.
        clipPath.reset();
        clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW);
        // The clip is applied before super.onDraw so the image the superclass draws is cut to the
        // rounded shape.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
