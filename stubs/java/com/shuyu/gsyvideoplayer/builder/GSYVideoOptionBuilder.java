// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder (GSYVideoPlayer is not served by any Maven
// registry). It collects a player's options and build() hands them to the player. The stand-in
// player has no touch gestures, lock button, Wi-Fi tip, audio-focus handling or automatic full
// screen, so those options are kept here but have nothing to act on; it always starts once prepared.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoOptionBuilder {

    protected String url;
    protected boolean cacheWithPlay;
    protected String videoTitle;
    protected View thumbImageView;
    protected VideoAllCallBack videoAllCallBack;
    protected boolean looping;
    protected float speed = 1f;
    protected boolean isTouchWiget = true;
    protected boolean startAfterPrepared = true;
    protected boolean rotateViewAuto = true;
    protected boolean lockLand;
    protected boolean showFullAnimation = true;
    protected boolean needLockFull;
    protected boolean needShowWifiTip = true;
    protected boolean autoFullWithSize;
    protected boolean releaseWhenLossAudio = true;
    protected boolean rotateWithSystem = true;
    protected float seekRatio = 1f;

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    /** Whether the stream is cached while it plays (the stand-in player streams without a cache). */
    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
        return this;
    }

    /** The cover shown over the player until the video plays. */
    public GSYVideoOptionBuilder setThumbImageView(View view) {
        this.thumbImageView = view;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
        return this;
    }

    public GSYVideoOptionBuilder setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }

    public GSYVideoOptionBuilder setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
        return this;
    }

    public GSYVideoOptionBuilder setStartAfterPrepared(boolean startAfterPrepared) {
        this.startAfterPrepared = startAfterPrepared;
        return this;
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
        return this;
    }

    public GSYVideoOptionBuilder setNeedShowWifiTip(boolean needShowWifiTip) {
        this.needShowWifiTip = needShowWifiTip;
        return this;
    }

    public GSYVideoOptionBuilder setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
        return this;
    }

    public GSYVideoOptionBuilder setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        this.releaseWhenLossAudio = releaseWhenLossAudio;
        return this;
    }

    public GSYVideoOptionBuilder setRotateWithSystem(boolean rotateWithSystem) {
        this.rotateWithSystem = rotateWithSystem;
        return this;
    }

    public GSYVideoOptionBuilder setSeekRatio(float seekRatio) {
        this.seekRatio = seekRatio;
        return this;
    }

    /** Sets the player up with these options; playing starts with the player's startPlayLogic(). */
    public void build(GSYBaseVideoPlayer player) {
        GSYVideoPlayer target = player.getCurrentPlayer();
        if (thumbImageView != null) {
            target.setThumbImageView(thumbImageView);
        }
        target.setVideoAllCallBack(videoAllCallBack);
        target.setSpeed(speed);
        target.setLooping(looping);
        target.setUp(url, cacheWithPlay, videoTitle);
    }
}
