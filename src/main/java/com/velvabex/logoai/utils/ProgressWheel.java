/*
 * Draws an endlessly spinning arc over a full rim circle, redrawing itself every frame. onDraw
 * measures the time since the previous frame and hands it to updateBarLength, which alternately
 * grows the bar's head and pulls in its tail, then turns the whole bar by spinSpeed. The
 * spinAngle, tailOffset and barExtraLength fields carry this state between frames. onMeasure sizes
 * the view from the radius and bar width, and setupBounds fits the circle into the padded area.
 */
package com.velvabex.logoai.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.velvabex.logoai.R;

/**
 * A spinning progress indicator: a rim circle with a coloured bar on it that turns and grows and
 * shrinks while the view is shown. Its size, widths, colours and speeds come from the matProg_*
 * attributes.
 */
public class ProgressWheel extends View {

    /**
     * Arc sweeps in degrees; the drawn bar spans 16 to 270 degrees.
     */
    private static final int BAR_MIN_LENGTH = 16;
    private static final int BAR_MAX_LENGTH = 270;

    private int circleRadius;
    private boolean fillRadius;
    private int barWidth;
    private int rimWidth;
    private int barColor = 0xAA000000;
    /**
     * Alpha is zero, so the rim shows nothing unless matProg_rimColor gives a colour.
     */
    private int rimColor = 0x00FFFFFF;
    /**
     * Degrees per second, applied as delta * spinSpeed / 1000 in onDraw.
     */
    private float spinSpeed = 230.0f;
    /**
     * Milliseconds for one grow phase or one shrink phase.
     */
    private int barSpinCycleTime = 460;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();

    /**
     * Zero means no frame has been drawn yet, so the first frame moves nothing.
     */
    private long lastFrameTime;
    private float spinAngle;
    private float tailOffset;
    private float barExtraLength;
    /**
     * Milliseconds elapsed in the current phase, brought back below barSpinCycleTime by
     * updateBarLength.
     */
    private double timeStartGrowing;
    private boolean barGrowingFromFront = true;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        circleRadius = dp(28);
        barWidth = dp(4);
        rimWidth = dp(4);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
            circleRadius = a.getDimensionPixelSize(R.styleable.ProgressWheel_matProg_circleRadius, circleRadius);
            fillRadius = a.getBoolean(R.styleable.ProgressWheel_matProg_fillRadius, fillRadius);
            barWidth = a.getDimensionPixelSize(R.styleable.ProgressWheel_matProg_barWidth, barWidth);
            rimWidth = a.getDimensionPixelSize(R.styleable.ProgressWheel_matProg_rimWidth, rimWidth);
            // spinSpeed is given in turns per second.
            spinSpeed = a.getFloat(R.styleable.ProgressWheel_matProg_spinSpeed, spinSpeed / 360.0f) * 360;
            barSpinCycleTime = a.getInt(R.styleable.ProgressWheel_matProg_barSpinCycleTime, barSpinCycleTime);
            barColor = a.getColor(R.styleable.ProgressWheel_matProg_barColor, barColor);
            rimColor = a.getColor(R.styleable.ProgressWheel_matProg_rimColor, rimColor);
            a.recycle();
        }
        // Runs after the attributes are read, so the styled colours and widths reach the paints.
        setupPaints();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void setupPaints() {
        barPaint.setColor(barColor);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(barWidth);
        rimPaint.setColor(rimColor);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(rimWidth);
    }

    /** Stroke width of the bar, in pixels. */
    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
        setupPaints();
        setupBounds(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Desired diameter plus the bar on each side: a 56 px radius and 8 px bar give 128 px,
        // before padding.
        int size = circleRadius * 2 + barWidth * 2;
        int width = resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setupBounds(w, h);
    }

    private void setupBounds(int width, int height) {
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        int contentHeight = height - getPaddingTop() - getPaddingBottom();
        // With 128 px of content, radius 56 and bar 8, the diameter is min(128, 96) = 96 and left
        // is padding + 16; fillRadius instead uses the smaller side less twice the bar, here 112.
        int diameter = Math.min(Math.min(contentWidth, contentHeight), circleRadius * 2 - barWidth * 2);
        if (fillRadius) {
            diameter = Math.min(contentWidth, contentHeight) - barWidth * 2;
        }
        float left = getPaddingLeft() + (contentWidth - diameter) / 2f;
        float top = getPaddingTop() + (contentHeight - diameter) / 2f;
        circleBounds.set(left, top, left + diameter, top + diameter);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(circleBounds, 360, 360, false, rimPaint);
        long now = SystemClock.uptimeMillis();
        long delta = lastFrameTime == 0 ? 0 : now - lastFrameTime;
        lastFrameTime = now;
        updateBarLength(delta);
        // At 230 degrees per second a 16 ms frame turns the bar 3.68 degrees; % 360 keeps the
        // angle within one turn.
        spinAngle = (spinAngle + delta * spinSpeed / 1000f) % 360;
        // drawArc measures from three o'clock, so -90 puts angle zero at the top.
        canvas.drawArc(circleBounds, spinAngle + tailOffset - 90, BAR_MIN_LENGTH + barExtraLength, false, barPaint);
        // Requests the next frame at once, so the wheel animates for as long as it is drawn.
        invalidate();
    }

    /**
     * Grows the bar at its head over one barSpinCycleTime, then shrinks it from its tail over the
     * next, so the bar never jumps.
     */
    private void updateBarLength(long deltaMillis) {
        // 254 degrees, how far the bar grows beyond its minimum.
        float length = BAR_MAX_LENGTH - BAR_MIN_LENGTH;
        timeStartGrowing += deltaMillis;
        if (timeStartGrowing > barSpinCycleTime) {
            timeStartGrowing -= barSpinCycleTime;
            if (!barGrowingFromFront) {
                // The tail has moved the whole length forward; the next growth starts from there.
                spinAngle = (spinAngle + length) % 360;
            }
            barGrowingFromFront = !barGrowingFromFront;
        }
        // Eases from 0 to 1 across the phase: t=0 gives cos(π)/2+0.5 = 0, t=T/2 gives 0.5, t=T
        // gives 1.
        float distance = (float) Math.cos((timeStartGrowing / barSpinCycleTime + 1) * Math.PI) / 2 + 0.5f;
        if (barGrowingFromFront) {
            barExtraLength = distance * length;
            tailOffset = 0;
        } else {
            // The tail moves forward by distance*length while the length drops by the same amount,
            // so the head stays at spinAngle + 270.
            barExtraLength = length * (1 - distance);
            tailOffset = distance * length;
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            // Restarts the frame clock so the time spent hidden does not become one large jump on
            // the next frame.
            lastFrameTime = SystemClock.uptimeMillis();
        }
    }
}
