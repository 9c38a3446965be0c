/*
 * Shows a tutorial page built around a video player that never starts playing on its own.
 * initViews takes the title and player from the view binding and creates a cover ImageView. It
 * then schedules setupVideoLayout and finally calls initAll, which runs the base setup and then
 * the player's initCover. The base class reads the cover and player options from getVideoBuilder,
 * and the player from getGSYVideoPlayer. onDestroy puts PlaybackState back to level 0 and releases
 * every player held by GSYVideoManager.
 */
package com.velvabex.logoai.aiui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dmcbig.mediapicker.entity.Media;
import com.velvabex.logoai.R;
import com.velvabex.logoai.video.SampleCoverVideo;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import unnamed.KeyboardTutorialBinding;
import unnamed.Logger3;
import unnamed.PlaybackState;

/**
 * 键盘使用教程页面
 */
public class KeyboardTutorialActivity extends GSYBaseBVActivityDetail<SampleCoverVideo, KeyboardTutorialBinding> {

    TextView tutorialTitleView;
    SampleCoverVideo videoPlayer;
    private ImageView coverImageView;
    private Media media;
    /**
     * Source video size used for fitting the player; setupVideoLayout only changes the layout
     * params when both this and videoWidth are above 0.
     */
    private float videoHeight;
    private float videoWidth;
    
    @Override
    public void initAll() {
        super.initAll();
        videoPlayer.initCover();
    }

    @Override
    public GSYVideoOptionBuilder getVideoBuilder() {
        // The cover passed here is the ImageView that setupVideoLayout later fills through Glide,
        // so both must refer to the same instance.
        return new GSYVideoOptionBuilder()
                .setThumbImageView(coverImageView)
                .setIsTouchWiget(true)
                .setVideoTitle("")
                .setRotateViewAuto(true)
                .setNeedLockFull(true)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setCacheWithPlay(false)
                .setRotateWithSystem(true)
                .setLooping(false)
                .setSeekRatio(1);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PlaybackState.setLevel(0);
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onFullscreenClick() {
    }

    @Override
    public SampleCoverVideo getGSYVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public boolean shouldAutoPlay() {
        return false;
    }

    private void setupVideoLayout() {
        // 使用view.post()安全地获取视图的尺寸
        videoPlayer.post(new Runnable() {
            @Override
            public void run() {
                Logger3.log("mVideoWidth = " + videoWidth);
                Logger3.log("mVideoHeight = " + videoHeight);

                // 以较小的比例为基准确保视频完全适应布局
                double scaleX = videoPlayer.getWidth() / (double) videoWidth;
                double scaleY = videoPlayer.getHeight() / (double) videoHeight;
                double scale = Math.min(scaleX, scaleY);

                // The int cast truncates, so the fitted size is never larger than the player in
                // either dimension.
                float cutWidth = (int) (videoWidth * scale);
                float cutHeight = (int) (videoHeight * scale);
                Logger3.log("cutWidth = " + cutWidth + ";cutHeight = " + cutHeight);

                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
                if (videoWidth > 0 && videoHeight > 0) {
                    params.width = (int) cutWidth;
                    params.height = (int) cutHeight;
                }
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //封面设置
                        if (!isFinishing() && !isDestroyed() && coverImageView != null){
                            Glide.with(KeyboardTutorialActivity.this)
                                    .asBitmap()
                                    .load(R.mipmap.icon_defult_pic2)
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .skipMemoryCache(false)
                                    .apply(getVideoOption())
                                    .placeholder(R.mipmap.icon_defult_pic2)
                                    .into(coverImageView);
                        }
                    }
                } ,300);

            }
        });
    }

    @Override
    protected void initViews() {
        setImmersiveTitleBarDarkMode(getBinding().includeTitle.titleLayout);
        tutorialTitleView = getBinding().includeTitle.titleTv;
        videoPlayer = getBinding().videoPlayer;

        tutorialTitleView.setText("使用教程");

        // Created before initAll so that getVideoBuilder hands a non-null thumbnail view to the
        // player.
        coverImageView = new ImageView(this);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        PlaybackState.setLevel(0);
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // Runs before initAll; the sizing work inside waits for the view post, so the player has
        // been measured by the time it runs.
        setupVideoLayout();

        initAll();
    }
}
