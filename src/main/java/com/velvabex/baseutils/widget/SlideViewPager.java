/*
 * Subclasses ViewPager so that while index is 0, touches in the top 120 dp are left to the child
 * views instead of starting a page swipe. Everywhere else, interception works as it does in
 * ViewPager.
 */
package com.velvabex.baseutils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import unnamed.DensityUtils;

public class SlideViewPager extends ViewPager {

    /**
     * Defaults to 0, so the top-band rule applies until setIndex changes it.
     */
    int index = 0;

    Context context;
    public SlideViewPager(Context context) {
        super(context);
        this.context = context;
    }

    public SlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // On the first page, touches in the top 120dp are not intercepted
        if (event.getY() < DensityUtils.dpToPx(context, 120.0F) && index == 0)
            return false;
        return super.onInterceptTouchEvent(event);
    }

    /**
     * The shown code changes index nowhere else, so callers must call this whenever the page
     * changes.
     */
    public void setIndex(int index) {
        this.index = index;
    }

}
