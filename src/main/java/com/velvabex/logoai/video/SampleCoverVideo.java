package com.velvabex.logoai.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Video player with a cover: the view given to the option builder as thumb shows over the video
 * until it plays.
 */
public class SampleCoverVideo extends GSYVideoPlayer {

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the cover and an empty progress bar, as before playing. Call it after the options are
     * built.
     */
    public void initCover() {
        thumbImageViewLayout.setVisibility(VISIBLE);
        bottomProgressBar.setProgress(0);
    }

    /** Plays the URL set by the options from the start. */
    public void startPlay() {
        startPlayLogic();
    }
}
