/*
 * Base for view-binding activities that host a GSY video player supplied by the subclass. initAll
 * creates the orientation helper, hooks the fullscreen button, and applies the subclass's option
 * builder with this activity as the callback. onPrepared then enables rotation according to the
 * autoplay settings and sets videoInitialized. Lifecycle overrides pause and resume the player and
 * helper, and forward configuration changes only after preparation and while not paused. Back
 * presses leave fullscreen first, and destroy releases the player, the helper and all videos.
 */
package com.velvabex.logoai.aiui.activity;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationOption;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import unnamed.ToastDelegate;
import unnamed.VideoOptions;

public abstract class GSYBaseBVActivityDetail<T extends GSYBaseVideoPlayer, VB extends ViewBinding> extends BaseVBActivity<VB> implements VideoAllCallBack, ToastDelegate {

    /**
     * Created by initVideoHelper and null until then; startFullscreenMode and onPrepared need it,
     * while the lifecycle methods check for null.
     */
    protected OrientationUtils videoHelper;
    /**
     * Built lazily and cached by getVideoOption.
     */
    protected VideoOptions optionBuilder;
    /**
     * Set only in onPrepared and never reset; it gates configuration forwarding and player
     * release.
     */
    protected boolean videoInitialized = false;
    /**
     * True between onPause and onResume; read by onConfigurationChanged.
     */
    protected boolean paused;

    public void initVideoHelper() {
        videoHelper = new OrientationUtils(this, getGSYVideoPlayer(), getPlayerConfig());
        // The helper starts disabled. onPrepared enables it only when shouldAutoPlay() is true and
        // isDisableAutoStart() is false.
        videoHelper.setEnable(false);
        if (getGSYVideoPlayer().getFullscreenButton() != null) {
            // A click requests fullscreen first and only then calls the subclass hook, so
            // onFullscreenClick runs after the player has started switching.
            getGSYVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startFullscreenMode();
                    GSYBaseBVActivityDetail.this.onFullscreenClick();
                }
            });
        }
    }

    /**
     * 根据情况填入
     */
    public OrientationOption getPlayerConfig() {
        // Null leaves the helper on its default orientation options; subclasses override this to
        // supply their own.
        return null;
    }

    /**
     * 获取视频配置
     */
    @NonNull
    public VideoOptions getVideoOption() {
        if (optionBuilder == null) {
            // Created on the first call with a fixed time value and reused on every later call.
            optionBuilder = new VideoOptions().setTime(1000 * 1000).build();
        }
        return optionBuilder;
    }

    public void initAll() {
        // The helper must exist before this activity is registered as the player callback, since
        // onPrepared throws without it.
        initVideoHelper();
        // The subclass builder gets this activity as VideoAllCallBack and then configures the
        // player returned by getGSYVideoPlayer.
        getVideoBuilder().setVideoAllCallBack(this).build(getGSYVideoPlayer());
    }

    /**
     * 切换为全屏播放
     */
    public void startFullscreenMode() {
        // Needs initVideoHelper to have run, otherwise videoHelper is null. Rotation is requested
        // before the player enters fullscreen, unless the screen is already landscape.
        if (videoHelper.getIsLand() != 1) {
            videoHelper.resolveByClick();
        }
        getGSYVideoPlayer().startWindowFullscreen(this, isShowFullAnimation(), isRotateWithSystem());
    }

    @Override
    public void onBackPressed() {
        // The helper is asked to return to portrait first; if the player was in window fullscreen,
        // backFromWindowFull leaves it and the back press ends there without finishing the
        // activity.
        if (videoHelper != null) {
            videoHelper.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 获取Video的Builder(定制更多的需求)
     */
    public abstract GSYVideoOptionBuilder getVideoBuilder();

    public boolean isShowFullAnimation() {
        return true;
    }

    public boolean isRotateWithSystem() {
        return true;
    }

    /**
     * 屏幕配置改变时处理横竖屏
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only reacts after onPrepared has run and while the activity is not paused.
        if (videoInitialized && !paused) {
            getGSYVideoPlayer().onConfigurationChanged(this, newConfig, videoHelper,
                    isShowFullAnimation(), isRotateWithSystem());
        }
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, so the loading dialog is already dismissed and binding is
        // already null when getGSYVideoPlayer is called below.
        super.onDestroy();
        // Player release is guarded by videoInitialized and by null checks. The helper is released
        // even if onPrepared never ran.
        if (videoInitialized && getGSYVideoPlayer() != null && getGSYVideoPlayer().getCurrentPlayer() != null) {
            getGSYVideoPlayer().getCurrentPlayer().release();
        }
        if (videoHelper != null)
            videoHelper.releaseListener();
        // Releases every player the manager holds, not only this activity's one.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This call has no null check, so the player and its current player must exist by the
        // first onPause.
        getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
        if (videoHelper != null)
            videoHelper.setIsPause(true);
        // Set after the player is paused so onConfigurationChanged ignores changes until onResume.
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on the first resume, before onPrepared, so the player and its current player
        // must already exist by then.
        getGSYVideoPlayer().getCurrentPlayer().onVideoResume();
        if (videoHelper != null) {
            videoHelper.setIsPause(false);
        }
        paused = false;
    }

    // ------------------------ 播放回调 --------------------------------

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        // When playback finishes on its own, the helper turns the screen back to portrait.
        if (videoHelper != null) videoHelper.backToProtVideo();
    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }


    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    /**
     * 按设置启用旋转，并将videoInitialized标记为true
     *
     * @param url       播放地址
     * @param objects   额外参数
     */
    @Override
    public void onPrepared(String url, Object... objects) {
        // Fails fast when the player prepares before initAll or initVideoHelper has run.
        if (videoHelper == null) {
            throw new NullPointerException("initVideo() or initVideoBuilderMode() first");
        }
        // Rotation is enabled only when shouldAutoPlay is true and isDisableAutoStart is false;
        // for example true and false enables it, while true and true leaves it disabled.
        videoHelper.setEnable(shouldAutoPlay() && !isDisableAutoStart());
        videoInitialized = true;
    }

    /**
     * 在主线程暂停当前播放器
     */
    protected void pausePlayerDelayed() {
        // A new main-looper handler is made on each call, and the pause runs on a later loop pass
        // even when called from the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
            }
        });
    }

    /**
     * 在主线程恢复当前播放器
     */
    protected void resumePlayerDelayed() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                getGSYVideoPlayer().getCurrentPlayer().onVideoResume();
            }
        });
    }

    /**
     * Not cached; setup, lifecycle and callback steps each call it again.
     */
    public abstract T getGSYVideoPlayer();

    /**
     * Called from the fullscreen button right after startFullscreenMode.
     */
    public abstract void onFullscreenClick();

    /**
     * Read in onPrepared to decide whether orientation following is enabled.
     */
    public abstract boolean shouldAutoPlay();
    /**
     * Defaults to false; returning true keeps rotation disabled whatever shouldAutoPlay returns.
     */
    public boolean isDisableAutoStart(){
        return false;
    }
}
