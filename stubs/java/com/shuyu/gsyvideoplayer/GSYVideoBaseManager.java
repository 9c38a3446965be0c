// Stand-in for GSYVideoPlayer's GSYVideoBaseManager (GSYVideoPlayer is not served by any Maven registry).
// It owns one android.media.MediaPlayer and remembers the player view that uses it (listener) and the
// last one that did (lastListener). The project's own ad manager (Oo0) extends it.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class GSYVideoBaseManager {

    protected MediaPlayer mediaPlayer;

    private WeakReference<GSYVideoPlayer> listener;

    private WeakReference<GSYVideoPlayer> lastListener;

    /** Starts with no media player and no player views. */
    protected void init() {
        releaseMediaPlayer();
        listener = null;
        lastListener = null;
    }

    public GSYVideoPlayer listener() {
        return listener == null ? null : listener.get();
    }

    public GSYVideoPlayer lastListener() {
        return lastListener == null ? null : lastListener.get();
    }

    public void setListener(GSYVideoPlayer player) {
        listener = player == null ? null : new WeakReference<>(player);
    }

    public void setLastListener(GSYVideoPlayer player) {
        lastListener = player == null ? null : new WeakReference<>(player);
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Releases the current media player and opens url (a URL, content URI or file path) on a new one.
     * The caller sets the listeners and calls prepareAsync().
     */
    public MediaPlayer prepare(Context context, String url, boolean looping) throws IOException {
        releaseMediaPlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(looping);
        if (url.startsWith("/")) {
            mediaPlayer.setDataSource(url);
        } else {
            mediaPlayer.setDataSource(context, Uri.parse(url));
        }
        return mediaPlayer;
    }

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
