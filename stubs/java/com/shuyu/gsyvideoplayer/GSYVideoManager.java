// Stand-in for GSYVideoPlayer's GSYVideoManager (GSYVideoPlayer is not served by any Maven registry):
// the app-wide manager of the shared android.media.MediaPlayer, with the static calls the screens make.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager extends GSYVideoBaseManager {

    /** Id a player view carries while it is shown full screen. */
    public static final int FULLSCREEN_ID = R.id.full_id;

    private static GSYVideoManager videoManager;

    private GSYVideoManager() {
        init();
    }

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** Stops the playing view and releases the media player. */
    public static void releaseAllVideos() {
        GSYVideoPlayer player = instance().listener();
        if (player != null) {
            player.onCompletion();
        }
        instance().releaseMediaPlayer();
    }

    public static void onPause() {
        GSYVideoPlayer player = instance().lastListener();
        if (player != null) {
            player.onVideoPause();
        }
    }

    public static void onResume() {
        GSYVideoPlayer player = instance().lastListener();
        if (player != null) {
            player.onVideoResume();
        }
    }

    /** Takes a full-screen player back to its place; true if there was one. */
    public static boolean backFromWindowFull(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return false;
        }
        View full = ((Activity) context).findViewById(android.R.id.content).findViewById(FULLSCREEN_ID);
        if (full instanceof GSYBaseVideoPlayer) {
            ((GSYBaseVideoPlayer) full).onBackFullscreen();
            return true;
        }
        return false;
    }
}
