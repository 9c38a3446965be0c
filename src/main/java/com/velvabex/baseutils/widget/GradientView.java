package com.velvabex.baseutils.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button on a rounded (pill-shaped) background that runs from startColor on the left to
 * endColor on the right, unless the layout gives it a background of its own.
 * setBackgroundResource replaces the gradient as usual; setStartColor and setEndColor bring it
 * back with the new colours.
 */
public class GradientView extends AppCompatTextView {

    /** The app's theme purple and its lighter second colour. */
    private static final int DEFAULT_START_COLOR = 0xFFA56BFF;
    private static final int DEFAULT_END_COLOR = 0xFFBD8DFF;

    private int startColor = DEFAULT_START_COLOR;
    private int endColor = DEFAULT_END_COLOR;
    private final GradientDrawable gradient = new GradientDrawable();

    public GradientView(Context context) {
        this(context, null);
    }

    public GradientView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public GradientView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gradient.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        gradient.setShape(GradientDrawable.RECTANGLE);
        if (getBackground() == null) {
            applyGradient();
        }
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        applyGradient();
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
        applyGradient();
    }

    private void applyGradient() {
        gradient.setColors(new int[]{startColor, endColor});
        setBackground(gradient);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        gradient.setCornerRadius(h / 2f);
    }
}
