// Stand-in for the SimpleRatingBar SDK (com.iarcuschin:simpleratingbar), written because no Maven registry serves it.
// It hands the star drawing and touch handling to the framework RatingBar; the code only sets
// setOnRatingBarChangeListener((bar, rating, fromUser) -> ...), which RatingBar provides.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class SimpleRatingBar extends RatingBar {
    public SimpleRatingBar(Context context) {
        super(context);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
