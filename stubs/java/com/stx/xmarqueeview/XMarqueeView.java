// Stand-in for XMarqueeView (com.github.xiaohaibin:XMarqueeView, not served by any Maven registry).
// The project's adapter com.stx.xmarqueeview.XMarqueeViewAdapter only needs the view type; it flips its item views
// with the framework's ViewFlipper.
package com.stx.xmarqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class XMarqueeView extends ViewFlipper {

    public XMarqueeView(Context context) {
        super(context);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
