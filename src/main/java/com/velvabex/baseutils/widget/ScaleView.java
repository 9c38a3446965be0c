/*
 * Draws a horizontal slider with a track, five tick labels from 0.6X to 1.4X and a round thumb,
 * plus a value text derived from the thumb position. Measurement records the width and vertical
 * centre and puts the thumb back in the middle. Dragging moves the thumb within clamped bounds and
 * redraws it. Lifting the finger reports the thumb position as a percentage of the width to the
 * listener. setProgress stores a percentage that onDraw turns into a thumb position on the next
 * draw.
 */
package com.velvabex.baseutils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velvabex.baseutils.R;

import java.math.BigDecimal;

public class ScaleView extends View {
    private Context context;

    public ScaleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initPaints();
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    public ScaleView(Context context) {
        super(context);
        this.context = context;
        initPaints();
    }

    private boolean touchActive;
    private ProgressListener listener;
    /**
     * thumbX is the thumb centre in pixels from the left edge; a pendingProgress of -1 means no
     * setProgress value is waiting, otherwise it is a percentage of viewWidth.
     */
    private int thumbX = 50, pendingProgress = -1;
    private int viewWidth = 0, centerY = 0;

    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec),
                size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                size = Integer.MAX_VALUE;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                size = Math.min(Integer.MAX_VALUE, size);
                break;
        }
        // Every measure pass replaces the thumb position with the middle, so an 800 px width gives
        // thumbX 400 and a dragged position is lost; a pending setProgress value survives because
        // onDraw applies it after measuring.
        viewWidth = size;
        thumbX = size / 2;
        return size;
    }

    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec),
                size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                size = Integer.MAX_VALUE;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                size = Math.min(Integer.MAX_VALUE, size);
                break;
        }
        // centerY is the y coordinate of the track and of the thumb centre.
        centerY = size / 2;
        return size;
    }

    private Paint textPaint, linePaint, knobPaint;

    private void initPaints() {
        linePaint = new Paint();
        linePaint.setColor(context.getResources().getColor(R.color.speed_line));
        linePaint.setAntiAlias(true); // 抗锯齿
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4);

        textPaint = new Paint();
        textPaint.setColor(context.getResources().getColor(R.color.speed_text));
        textPaint.setAntiAlias(true); // 抗锯齿
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(2);
        textPaint.setTextSize(dpToPx(14, context));

        knobPaint = new Paint();
        knobPaint.setAntiAlias(true);
        knobPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        knobPaint.setColor(Color.WHITE);
        knobPaint.setStrokeWidth(4);
    }

    public static int dpToPx(float dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 14 dp at density 2.75 is 38.5,
        // which becomes 39.
        return (int) (dp * density + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.drawLine(10, centerY, viewWidth - 10, centerY, linePaint);
        // With a width of 800, avg is 200 and round is 190, so the loop puts ticks at x 10, 200,
        // 390 and 580, and the last tick is drawn at 790 after the loop.
        int len = 4, avg = viewWidth / len, round = avg - 10;
        if (pendingProgress != -1) {
            // A width of 800 and progress 25 give thumbX 200; resetting to -1 keeps later draws
            // from overriding a drag.
            thumbX = viewWidth * pendingProgress / 100;
            pendingProgress = -1;
        }
        // Restores the label size because the value text at the end of the previous draw set it to
        // 48.
        textPaint.setTextSize(dpToPx(14, context));
        String arr[] = new String[] {"0.6X", "0.8X", "1.0X", "1.2X", "1.4X"};
        for (int i = 0; i < len; i++) {
            canvas.drawLine(round * i + 10, centerY, round * i + 10, centerY - 20, linePaint);
            // Labels start at (avg - 22) * i, so avg 200 places them at 0, 178, 356 and 534.
            canvas.drawText(arr[i], (avg - 22) * i, centerY + dpToPx(28, context), textPaint);
        }
        canvas.drawLine(viewWidth - 10, centerY, viewWidth - 10, centerY - 20, linePaint);
        knobPaint.setColor(context.getResources().getColor(R.color.speed_text));
        // arr[4] is left out of the loop and drawn 95 px in from the right edge.
        canvas.drawText(arr[len], viewWidth - 95, centerY + dpToPx(28, context), textPaint);
        canvas.restore();

        knobPaint.setColor(Color.WHITE);
        // The thumb is a white radius-30 circle with a speed_line radius-20 circle drawn over it.
        canvas.drawCircle(thumbX, centerY, 30, knobPaint);
        knobPaint.setColor(context.getResources().getColor(R.color.speed_outline));
        RectF rect = new RectF(thumbX, centerY, thumbX + 1, centerY + 1);
        knobPaint.setStrokeWidth(1);
        canvas.drawArc(rect, 0, 360, false, knobPaint);
        knobPaint.setColor(context.getResources().getColor(R.color.speed_line));
        canvas.drawCircle(thumbX, centerY, 20, knobPaint);

        // The value is (thumbX - 18) / 180, rounded half-up to one decimal: thumbX 400 gives
        // 2.122, shown as "2.1cm" at the fixed point (500, 400).
        BigDecimal bigDecimal = new BigDecimal((thumbX - 18) / 180.0).setScale(1, BigDecimal.ROUND_HALF_UP);
        textPaint.setTextSize(48);
        canvas.drawText(bigDecimal.floatValue() + "cm", 500, 400, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a down event arms dragging; a move that arrives before one returns false.
                touchActive = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!touchActive) return false;
                // The thumb sits 10 px left of the finger and is clamped between 10 dp and
                // viewWidth - 22, so with width 800 a finger at 900 gives 890, which is clamped to
                // 778.
                thumbX = (int) (event.getX() - 10);
                if (thumbX > viewWidth - 22) {
                    thumbX = viewWidth - 22;
                } else if (thumbX < dpToPx(10, context)) {
                    thumbX = dpToPx(10, context);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Integer division drops the fraction before it widens to float: thumbX 399 and
                // width 800 report 49.
                if (listener != null) listener.onProgress(thumbX * 100 / viewWidth);
                break;
        }
        return true;
    }

    public void setProgress(int progress) {
        // Only stored here; the conversion to pixels waits for onDraw, because viewWidth may not
        // be measured yet.
        this.pendingProgress = progress;
        invalidate();
    }

    public void setProgressListener(ProgressListener listener) {
        this.listener = listener;
    }

    public interface ProgressListener {
        void onProgress(float progress);
    }
}
