/*
 * Gives rows of a linearly laid-out list a horizontal swipe that slides the row's content to
 * reveal a trailing action view. On touch down, onInterceptTouchEvent finds the touched row, snaps
 * a different, previously opened row shut, and takes the width of the row's second child as the
 * reveal limit. A fast horizontal fling or a horizontal drag past the touch slop claims the
 * gesture. onTouchEvent then scrolls the row within that limit, and on release starts a Scroller
 * animation to fully open or fully closed, which computeScroll applies frame by frame. One
 * velocity tracker is fed by both handlers and released when the gesture ends.
 */
package com.velvabex.logoai.widget;

import androidx.annotation.Nullable;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


public class SlideRecyclerView extends RecyclerView {


    private static final String TAG = "SlideRecyclerView";
    /**
     * Pixels per second, matching computeCurrentVelocity(1000); a horizontal speed must exceed
     * this to count as a fling.
     */
    private static final int FLING_VELOCITY = 600;// 滑动速度
    private static final int INVALID_POSITION = -1;
    /**
     * Marks a row with no action view, for which moves and release do nothing.
     */
    private static final int NO_ACTION_WIDTH = -1;// 没有动作View的宽度值
    private  Scroller scroller; // 控制菜单View的滚动动画
    private  Rect hitRect; //简单的矩形，可用于确定对象是否包含x和y整数精度的点
    /**
     * lastX moves with every drag step for incremental scrolling, while downX and downY keep the
     * gesture start for the slop test.
     */
    private  float lastX, downX, downY;
    private  int touchSlop; // 认为是滑动的触摸距离,后面用来判断是否滑动距离足以触发滚动事件
    private  boolean swiping; // 是否处于swiping 状态
    /**
     * Kept after the gesture ends, so computeScroll can animate it and a later touch or
     * resetScroll can close it.
     */
    private  ViewGroup swipeItemView; // 当前的itemView
    private  VelocityTracker velocityTracker; // 用来跟踪滑动速度
    /**
     * Furthest scrollX a row may reach, taken from the row's second child.
     */
    private  int actionWidth; // 动作菜单最大滑动距离的宽度
    private  int touchedPosition; // 当前触摸的Position


    public SlideRecyclerView(Context context) {
        this(context, null);
    }



    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }


    /** 释放内存 */
    private void releaseVelocityTracker() {
        // The field is nulled so trackVelocity obtains a fresh tracker for the next gesture.
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /** 记录触摸事件，用于计算滑动速度 */
    private void trackVelocity(MotionEvent e) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
    }

    /**
     *   负责内容的实时更新
     *   每次调用invalidate都会触发该方法
     *
     */
    @Override
    public void computeScroll() {
        // While the animation runs, each frame moves the row and invalidates again to request the
        // next frame.
        if (scroller.computeScrollOffset()) {
            swipeItemView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    /**
     * 当前坐标的Position
     */
    public int getPositionAt(int x, int y) {
       // Child index i maps to adapter position firstPos + i; for example, first visible 7 and hit
       // child 2 give position 9.
       int firstPos= ((LinearLayoutManager)getLayoutManager()).findFirstVisibleItemPosition();
        if (hitRect == null) {
            hitRect = new Rect();
        }

        // Searching from the last child finds the top-most overlapping view first; hidden children
        // are skipped.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View view = getChildAt(i);
            if (view.getVisibility() == View.VISIBLE) {
                view.getHitRect(hitRect);
                if (hitRect.contains(x, y)) {
                    return firstPos + i;
                }
            }
        }
        return INVALID_POSITION;
    }



    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();

        trackVelocity(e);

        switch (e.getAction()) {

            case MotionEvent.ACTION_UP:
                // An up that arrives before any swipe is claimed ends the gesture here, so the
                // tracker is released here.
                releaseVelocityTracker();
                break;

            case MotionEvent.ACTION_DOWN:
                // Touching during the settle animation stops the row where it is, so it can be
                // grabbed mid-animation.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();// 终止动画
                }
                downX = lastX = x;
                downY = y;

                touchedPosition = getPositionAt(x, y);
                if (touchedPosition != INVALID_POSITION) {

                    ViewGroup oldSwipeItemView = swipeItemView;

                    int mTouchViewPosition=((LinearLayoutManager)getLayoutManager()).findFirstVisibleItemPosition();
                    // Turns the position back into a child index, reversing getPositionAt.
                    swipeItemView = (ViewGroup) getChildAt(touchedPosition - mTouchViewPosition);
                    // Touching a different row closes the previously opened one at once, without
                    // animation.
                    if (oldSwipeItemView != null && swipeItemView != oldSwipeItemView && oldSwipeItemView.getScrollX() != 0) {
                        // 如果屏幕上已经有一个swipeItemView，而当前触摸的不是这个，就立即还原它
                        oldSwipeItemView.scrollTo(0, 0);
                    }

                    // Child 0 is taken as the content and child 1 as the action view; any other
                    // child count disables swiping for this row.
                    if (swipeItemView.getChildCount() == 2) {
                        // 如果有动作菜单的项目，将他的宽度设为最大滚动距离
                        actionWidth = swipeItemView.getChildAt(1).getWidth();
                    } else {
                        // 反之将动作宽度置为初始值
                        actionWidth = NO_ACTION_WIDTH;
                    }

                }
                break;


            case MotionEvent.ACTION_MOVE:
                // Either a fling that is faster horizontally than vertically, or a drag meeting
                // the slop test below, claims the gesture; any other move falls through to normal
                // list scrolling.
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();

                // 横向快滑时拦截事件
                if (Math.abs(xVelocity) > FLING_VELOCITY && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    swiping = true;
                    return true; // 拦截触摸事件
                }

                // Example: with slop 16, moving 20 right and 5 down intercepts, while 20 right and
                // 30 down lets the list scroll.
                if (Math.abs(x - downX) >= touchSlop && (Math.abs(x - downX) > Math.abs(y - downY))) {
                    swiping = true;
                    return true; // 拦截触摸事件
                }

                break;
        }

        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Once intercepted, the rest of the gesture arrives here. Any other event closes an open
        // row and goes to normal list handling.
        if (swiping && touchedPosition != INVALID_POSITION) {
            float x = e.getX();
            trackVelocity(e);
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (actionWidth != NO_ACTION_WIDTH) {
                        // A left finger move gives positive dx, raising scrollX to uncover the
                        // action view on the right.
                        float dx = lastX - x; // 向左滑动值增大，向右滑动值减小

                        // 滚动后的偏移必须大于0且不超过动作菜单宽度
                        if (swipeItemView.getScrollX() + dx <= actionWidth
                                && (swipeItemView.getScrollX() + dx > 0)) {
                            swipeItemView.scrollBy((int) dx, 0);
                        }

                        lastX = x;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (actionWidth != NO_ACTION_WIDTH) {
                        int currentScrollX = swipeItemView.getScrollX();
                        velocityTracker.computeCurrentVelocity(1000);

                        // 如果是快滑，大于X轴速值，切换菜单栏关闭到打开或者打开菜单栏到关闭
                        if (velocityTracker.getXVelocity() < -FLING_VELOCITY) {
                            scroller.startScroll(currentScrollX, 0, actionWidth - currentScrollX, 0,
                                    Math.abs(actionWidth - currentScrollX));
                        } else if (velocityTracker.getXVelocity() >= FLING_VELOCITY) {
                            scroller.startScroll(currentScrollX, 0, -currentScrollX, 0,
                                    Math.abs(currentScrollX));
                        } else {
                            // 当前滑动距离过半，直接打开菜单栏
                            if (currentScrollX >= actionWidth / 2) {
                                scroller.startScroll(currentScrollX, 0, actionWidth - currentScrollX,
                                        0, Math.abs(actionWidth - currentScrollX));
                            } else {// 当前滑动距离不足一半，直接关闭菜单栏
                                scroller.startScroll(currentScrollX, 0, -currentScrollX, 0,
                                        Math.abs(currentScrollX));
                            }
                        }
                        invalidate();
                    }

                    // Clears per-gesture state for the next touch down; swipeItemView stays set so
                    // the animation can finish.
                    actionWidth = NO_ACTION_WIDTH;
                    swiping = false;
                    touchedPosition = INVALID_POSITION;
                    releaseVelocityTracker();
                    break;
            }

            return true;
        }
        
        // Also runs for ordinary list scrolling and taps, so any open row snaps shut when the list
        // is touched.
        resetScroll();
        releaseVelocityTracker();
        return super.onTouchEvent(e);
    }




    /** 重置滚动 */
    public void resetScroll() {
        // Snaps shut at once, without animation.
        if (swipeItemView != null && swipeItemView.getScrollX() != 0) {
            swipeItemView.scrollTo(0, 0);
        }
    }


}
