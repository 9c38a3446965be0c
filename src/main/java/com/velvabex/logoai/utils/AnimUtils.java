/*
 * Runs rotationY flips on image views. startFlipAnimation spins one view a full turn in 600 ms.
 * startFlipAnimation2 swaps a front image and a back layout by turning the front image edge-on or
 * back to face the viewer, then sets both visibilities when the animation ends. The static
 * isFrontVisible flag is shared by all calls, but each flip reloads it from the front image's
 * visibility before using it.
 */
package com.velvabex.logoai.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velvabex.logoai.R;

/**
 * 动画工具类
 */
public class AnimUtils {

    public static void startFlipAnimation(ImageView imageView) {
        // 创建绕Y轴旋转的动画
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(imageView, "rotationY", 0f, 360f);
        rotationAnimator.setDuration(600); // 动画持续时间（毫秒）
        rotationAnimator.start();
    }

    // 标志位：true表示当前显示正面，false表示当前显示背面
    static boolean isFrontVisible = true;

    /**
     * 启动卡片翻转动画（正面和背面两个布局）
     */
    public static void startFlipAnimation2(Activity activity, ImageView mFrontImageIv, FrameLayout mBackLayout, ImageView mHeartIv) {
        if (activity == null) {
            return;
        }
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        // Reading the state from the view rather than trusting the flag keeps it correct even if
        // another flip changed the flag.
        isFrontVisible = mFrontImageIv.getVisibility() == View.VISIBLE;
        // 根据当前显示的布局确定旋转角度
        // 当前显示正面 → 从0°旋转到-90°
        // 当前显示背面 → 从90°旋转到0°
        float startAngle = isFrontVisible ? 0f : 90f;
        // When the front is showing, it turns from 0 to -90 degrees and ends edge-on before it is
        // hidden. When the back is showing, the front image starts edge-on at 90 and turns to 0,
        // facing the viewer.
        float endAngle = isFrontVisible ? -90f : 0f;

        // 先隐藏背面布局，显示正面图片
        mBackLayout.setVisibility(View.GONE);
        // The back layout is hidden immediately, so only the front image is on screen during
        // either flip.
        mFrontImageIv.setVisibility(View.VISIBLE);
        // 设置翻转起始角度
        mFrontImageIv.setRotationY(startAngle);
        // Setting the start angle before the animator runs keeps the first frame from jumping.
        ObjectAnimator flipAnimator = ObjectAnimator.ofFloat(mFrontImageIv, "rotationY", startAngle, endAngle);
        flipAnimator.setDuration(400); // 动画持续时间（毫秒）
        if (!isFrontVisible) {
            //加载爱心
            Glide.with(activity)
                    .asGif()
                    .load(R.mipmap.icon_heart).into(mHeartIv);
        }
        // 添加动画监听器，在动画结束时切换可见性
        flipAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (activity == null) {
                    return;
                }
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
                // 切换标志位
                isFrontVisible = !isFrontVisible;
                // 恢复视图状态
                mFrontImageIv.setVisibility(isFrontVisible ? View.VISIBLE : View.INVISIBLE);
                // Uses the flag after toggling it. A front-to-back flip leaves the front INVISIBLE
                // and the back VISIBLE, and a back-to-front flip does the reverse. Views are left
                // alone if the activity is finishing or was destroyed during the 400 ms. The
                // rotation is then reset to 0 so the next flip starts from a clean angle.
                mBackLayout.setVisibility(isFrontVisible ? View.INVISIBLE : View.VISIBLE);
                // 恢复旋转角度（重置后续动画的起始值）
                mFrontImageIv.setRotationY(0f);
            }
        });
        flipAnimator.start();
    }
}
