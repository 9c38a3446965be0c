// Stand-in for GSYVideoPlayer's GSYVideoPlayer view (GSYVideoPlayer is not served by any Maven registry).
// Playback is real: it is handed on to the android.media.MediaPlayer that GSYVideoManager owns, drawn on
// this view's TextureView. Tapping the video starts, pauses or resumes it. A cover view set with
// setThumbImageView shows until the video plays and again once it has ended; a VideoAllCallBack hears
// of the start, the prepared player, the end and errors.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class GSYVideoPlayer extends GSYBaseVideoPlayer implements TextureView.SurfaceTextureListener {

    private static final String TAG = "GSYVideoPlayer";

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected String url;
    protected boolean looping;
    protected int currentState = CURRENT_STATE_NORMAL;
    protected float speed = 1f;
    protected VideoAllCallBack videoAllCallBack;
    /** Holds the cover view, just above the video. */
    protected final FrameLayout thumbImageViewLayout;

    private boolean prepared;
    private int pausePosition;
    private int videoWidth;
    private int videoHeight;
    private Surface surface;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            MediaPlayer mp = currentMediaPlayer();
            if (mp != null && currentState == CURRENT_STATE_PLAYING) {
                int duration = mp.getDuration();
                if (duration > 0) {
                    bottomProgressBar.setProgress((int) (100L * mp.getCurrentPosition() / duration));
                }
                postDelayed(this, 500);
            }
        }
    };

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbImageViewLayout = new FrameLayout(context);
        addView(thumbImageViewLayout, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textureView.setSurfaceTextureListener(this);
        textureView.setOnClickListener(v -> {
            if (currentState == CURRENT_STATE_PLAYING) {
                onVideoPause();
            } else if (currentState == CURRENT_STATE_PAUSE) {
                onVideoResume(false);
            } else if (currentState != CURRENT_STATE_PREPARING) {
                startPlayLogic();
            }
        });
    }

    protected GSYVideoBaseManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /**
     * Always returns this view in this stub. In the library, when a full-screen or small-window
     * player is showing, that player is returned instead.
     */
    @Override
    public GSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    /** Sets what to play. The video is streamed as it plays; cacheWithPlay keeps no copy here. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        return true;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /** Playback speed, 1 for normal; applied when the player is prepared. */
    public void setSpeed(float speed) {
        // Unlike the library, which passes a new speed to the running player at once, a video that
        // is already playing here keeps its old speed until the next startPlayLogic prepares a
        // player.
        this.speed = speed;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    /** The cover shown until the video plays; it replaces an earlier one. */
    public void setThumbImageView(View view) {
        thumbImageViewLayout.removeAllViews();
        thumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Plays the URL set by setUp from the start; the view that played before is stopped. */
    public void startPlayLogic() {
        if (url == null || url.isEmpty()) {
            return;
        }
        GSYVideoBaseManager manager = getGSYVideoManager();
        GSYVideoPlayer previous = manager.listener();
        if (previous != null && previous != this) {
            previous.onCompletion();
        }
        manager.setListener(this);
        manager.setLastListener(this);
        prepared = false;
        pausePosition = 0;
        currentState = CURRENT_STATE_PREPARING;
        if (videoAllCallBack != null) {
            videoAllCallBack.onStartPrepared(url, titleTextView.getText(), this);
        }
        try {
            MediaPlayer mp = manager.prepare(getContext(), url, looping);
            if (surface != null) {
                mp.setSurface(surface);
            }
            mp.setOnPreparedListener(p -> {
                prepared = true;
                if (speed != 1f) {
                    p.setPlaybackParams(p.getPlaybackParams().setSpeed(speed));
                }
                if (currentState == CURRENT_STATE_PREPARING) {
                    p.start();
                    currentState = CURRENT_STATE_PLAYING;
                    thumbImageViewLayout.setVisibility(GONE);
                    startProgress();
                }
                if (videoAllCallBack != null) {
                    videoAllCallBack.onPrepared(url, titleTextView.getText(), this);
                }
            });
            mp.setOnCompletionListener(p -> {
                if (!p.isLooping()) {
                    currentState = CURRENT_STATE_AUTO_COMPLETE;
                    removeCallbacks(progressTick);
                    bottomProgressBar.setProgress(bottomProgressBar.getMax());
                    thumbImageViewLayout.setVisibility(VISIBLE);
                    if (videoAllCallBack != null) {
                        videoAllCallBack.onAutoComplete(url, titleTextView.getText(), this);
                    }
                }
            });
            mp.setOnErrorListener((p, what, extra) -> {
                Log.w(TAG, "playback error " + what + "/" + extra + " for " + url);
                currentState = CURRENT_STATE_ERROR;
                removeCallbacks(progressTick);
                if (videoAllCallBack != null) {
                    videoAllCallBack.onPlayError(url, titleTextView.getText(), this);
                }
                return true;
            });
            mp.setOnVideoSizeChangedListener((p, width, height) -> {
                videoWidth = width;
                videoHeight = height;
                requestLayout();
            });
            mp.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "cannot open " + url, e);
            manager.releaseMediaPlayer();
            currentState = CURRENT_STATE_ERROR;
        }
    }

    public void onVideoPause() {
        MediaPlayer mp = currentMediaPlayer();
        if (mp == null) {
            return;
        }
        if (currentState == CURRENT_STATE_PLAYING) {
            mp.pause();
            pausePosition = mp.getCurrentPosition();
            currentState = CURRENT_STATE_PAUSE;
            removeCallbacks(progressTick);
        } else if (currentState == CURRENT_STATE_PREPARING) {
            currentState = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /** Resumes a paused video; with seek it first goes back to where it was paused. */
    public void onVideoResume(boolean seek) {
        MediaPlayer mp = currentMediaPlayer();
        if (mp == null || currentState != CURRENT_STATE_PAUSE) {
            return;
        }
        if (!prepared) {
            currentState = CURRENT_STATE_PREPARING;
            return;
        }
        if (seek && pausePosition > 0) {
            mp.seekTo(pausePosition);
        }
        mp.start();
        currentState = CURRENT_STATE_PLAYING;
        thumbImageViewLayout.setVisibility(GONE);
        startProgress();
    }

    /** Stops this view's playback state and lets go of the manager; the manager releases the player. */
    public void onCompletion() {
        removeCallbacks(progressTick);
        currentState = CURRENT_STATE_NORMAL;
        prepared = false;
        pausePosition = 0;
        bottomProgressBar.setProgress(0);
        thumbImageViewLayout.setVisibility(VISIBLE);
        GSYVideoBaseManager manager = getGSYVideoManager();
        if (manager.listener() == this) {
            manager.setListener(null);
        }
    }

    /** Releases the media player if this view is the one playing it. */
    public void release() {
        GSYVideoBaseManager manager = getGSYVideoManager();
        if (manager.listener() == this) {
            manager.releaseMediaPlayer();
            manager.setListener(null);
        }
        if (manager.lastListener() == this) {
            manager.setLastListener(null);
        }
        removeCallbacks(progressTick);
        currentState = CURRENT_STATE_NORMAL;
        prepared = false;
    }

    private MediaPlayer currentMediaPlayer() {
        GSYVideoBaseManager manager = getGSYVideoManager();
        return manager.listener() == this ? manager.getMediaPlayer() : null;
    }

    private void startProgress() {
        removeCallbacks(progressTick);
        post(progressTick);
    }

    /** Keeps the video's aspect ratio inside the view. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            float scale = Math.min(getMeasuredWidth() / (float) videoWidth, getMeasuredHeight() / (float) videoHeight);
            textureView.measure(MeasureSpec.makeMeasureSpec((int) (videoWidth * scale), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) (videoHeight * scale), MeasureSpec.EXACTLY));
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        MediaPlayer mp = currentMediaPlayer();
        if (mp != null) {
            mp.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        MediaPlayer mp = currentMediaPlayer();
        if (mp != null) {
            mp.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
