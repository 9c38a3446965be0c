/*
 * Extends NestedScrollView with an overscroll effect. When enabled and the content sits at its top
 * or bottom edge, dragging moves the whole view by a third of the finger distance instead of
 * scrolling, and a spring returns it to 0 on release. tarSY holds the raw Y where the edge drag
 * began, with 0 meaning no edge drag is active; onTouchEvent and the delayed top-refresh Runnable
 * share it. Pulling down past 150dp posts onTopRefresh after 50 ms, and lifting the finger first
 * cancels it. Pulling up past dampingLimit pixels calls onBottomLoadMore. Nothing happens until
 * setmDampingEnable(true) is called.
 */
package com.velvabex.logoai.widget;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import unnamed.DensityUtils;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

/**
 * Function：具有震荡效果的NestedScrollView
 */

public class DampingNestedScrollView extends NestedScrollView {

    //下拉时随距离改变透明度的View
    private View              dampingView      = null;
    //监听器
    private DampingListener   dampingListener  = null;
    //震荡限制
    private final int         dampingLimit     = 50;
    //控制是否启用震荡效果
    private boolean           mDampingEnable   = false;
    //滑动开始时的y
    private float             tarSY; //maybe we should careful of the float type .
    // 震荡动画
    private SpringAnimation   springAnimation;
    // 下拉超过阈值后延迟触发顶部回调
    private Runnable          dampingRunnable  = null;
    /**
     * Kept for the dp-to-pixel conversions in onTouchEvent.
     */
    private Context context;

    /**
     * 构造函数
     * @param context
     */
    public DampingNestedScrollView(@NonNull Context context) {
        super(context);
        this.context = context;
        initSpring();
    }

    /**
     * 构造函数
     * @param context
     * @param attrs
     */
    public DampingNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initSpring();
    }

    /**
     * 构造函数
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public DampingNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initSpring();
    }

    /**
     * 初始化震荡动画
     */
    private void initSpring() {
        // The spring drives translationY toward a final position of 0, so start() on release snaps
        // the view back to its resting place.
        springAnimation = new SpringAnimation(this, DynamicAnimation.TRANSLATION_Y, 0);
        springAnimation.getSpring().setStiffness(1000f);
        // A damping ratio above 1 is overdamped, so the view returns without bouncing past 0.
        springAnimation.getSpring().setDampingRatio(2f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 未启用震荡效果时按默认处理
        if (!mDampingEnable) return super.onTouchEvent(ev);
        switch (ev.getAction()) {
            // 指头在该控件上滑动
            case MotionEvent.ACTION_MOVE:
                // At the top edge no further upward scrolling is possible, so a downward drag
                // becomes translation instead.
                if (getScrollY() <= 0) {
                    // 滑动方向向下
                    if (tarSY == 0) {
                        // The first MOVE at the edge records the start point, since 0 marks it as
                        // unset.
                        tarSY = ev.getRawY();
                    }
                    if (ev.getRawY() - tarSY < 0) {
                        // The finger went above the start point, so the edge state is dropped, any
                        // spring is stopped, translation is reset and the event goes to normal
                        // scrolling.
                        tarSY = 0;
                        springAnimation.cancel();
                        setTranslationY(0);
                        return super.onTouchEvent(ev);
                    } else {
                        // 滑动中，按滑动距离的1/3平移
                        setTranslationY((ev.getRawY() - tarSY) / 3);
                        if(dampingView != null) {
                            // Alpha follows the translation as a fraction of 150dp and is capped
                            // at 0.6. For example, if 150dp is 450 px, a 540 px drag translates
                            // 180 px and gives a rate of 0.4.
                            float rate = (ev.getRawY() - tarSY) / 3 / DensityUtils.dpToPx(context, 150);
                            if(rate < 0.6) {
                                dampingView.setAlpha(rate);
                            } else {
                                dampingView.setAlpha(0.6f);
                            }
                        }
                        // The raw drag, not the one-third translation, is compared to 150dp, and
                        // the null check means at most one callback is posted until the finger
                        // lifts.
                        if (ev.getRawY() - tarSY > DensityUtils.dpToPx(context, 150) && dampingListener != null && dampingRunnable == null) {
                            dampingRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // Rechecks tarSY so that a drag which reversed out of the edge
                                    // state within the 50 ms does not trigger a refresh.
                                    if (tarSY != 0) {
                                        dampingListener.onTopRefresh();
                                    }
                                }
                            };
                            getHandler().postDelayed(dampingRunnable, 50);
                        }
                        // Consuming the event keeps NestedScrollView from scrolling or flinging
                        // during the pull.
                        return true;
                    }
                } else if (getScrollY() + getHeight() >= getChildAt(0).getMeasuredHeight()) {
                    // 滑动方向向上
                    if(tarSY == 0) {
                        // Bottom edge: scrollY plus the view height has reached the child's
                        // measured height, and the start point is recorded the same way as at the
                        // top.
                        tarSY = ev.getRawY();
                    }
                    if (ev.getRawY() - tarSY > 0) {
                        // The finger moved below the start point, so this resets in the same way
                        // as the top case.
                        tarSY = 0;
                        springAnimation.cancel();
                        setTranslationY(0);
                        return super.onTouchEvent(ev);
                    } else {
                        // 滑动中，按滑动距离的1/3平移
                        setTranslationY((ev.getRawY() - tarSY) / 3);
                        // The difference is never positive in this branch, so the listener is
                        // called only once the upward pull goes beyond the limit.
                        if (ev.getRawY() - tarSY < -dampingLimit && dampingListener != null) {
                            // There is no delay or once-only guard here, so every further MOVE
                            // beyond 50 px calls the listener again.
                            dampingListener.onBottomLoadMore();
                        }
                        return true;
                    }
                }
                // In the middle of the content, the event falls through to normal scrolling.
                break;
            // 指头离开该控件
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The spring only runs if the view was moved, and it animates translationY back to
                // 0.
                if (getTranslationY() != 0) {
                    //回弹动画
                    springAnimation.start();
                }
                // Reset so the next gesture records a new start point.
                tarSY = 0;
                if (dampingRunnable != null) {
                    // Drops a pending top refresh if the finger lifted within 50 ms of crossing
                    // the threshold.
                    getHandler().removeCallbacks(dampingRunnable);
                    dampingRunnable = null;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 设置监听器
     * @param dampingListener
     */
    public void setDampingListener(DampingListener dampingListener) {
        this.dampingListener = dampingListener;
    }

    /**
     * 设置下拉时改变透明度的View
     * @param dampingView
     */
    public void setDampingView(View dampingView) {
        this.dampingView = dampingView;
    }

    /**
     * Function：震荡回调
     */
    public interface DampingListener {
        /**
         * 底部上拉
         */
        void onBottomLoadMore();
        /**
         * 顶部下拉
         */
        void onTopRefresh();
    }

    /**
     * 设置震荡开关
     * @param mDampingEnable
     */
    public void setmDampingEnable(boolean mDampingEnable) {
        // Off by default. While it is false, onTouchEvent passes every event straight to
        // NestedScrollView.
        this.mDampingEnable = mDampingEnable;
    }
}
