/*
 * Plays one bundled video on a TextureView, with a play/pause toggle, a seek bar and elapsed/total
 * time labels. When the texture's surface becomes available, the asset is copied once into
 * app-private storage, and a MediaPlayer is created on that surface and prepared asynchronously.
 * Once prepared, the player is started and then paused 50 ms later, so it sits behind the "tap to
 * play" prompt. The flags isPlaying, isPrepared and isSeeking are shared by the click handlers,
 * the seek bar listener and the updateProgress polling loop, all of which run on the main-thread
 * handler. Destroying the surface or the activity releases the player and drops pending handler
 * callbacks.
 */
package com.velvabex.logoai.aiui.activity;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.velvabex.logoai.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoPlayerActivity extends AppCompatActivity {
    private TextureView textureView;
    private FrameLayout videoContainer;
    private Button playButton;
    private ImageView closeButton;
    private MediaPlayer mediaPlayer;
    private Handler handler;
    private TextView currentTimeView;
    private TextView totalTimeView;
    private SeekBar seekBar;
    private Surface surface;
    /**
     * The state the UI shows. It can be true while the player is not yet prepared, because a tap
     * sets it without starting playback.
     */
    private boolean isPlaying = false;
    private boolean isSeeking = false;
    /**
     * Copy of isPlaying taken when a seek drag begins; it decides whether playback resumes when
     * the drag ends.
     */
    private boolean wasPlaying = false;
    private TextView pauseText;
    /**
     * Set only by the prepared callback and cleared when the surface is destroyed; start() and the
     * progress read both require it.
     */
    private boolean isPrepared = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(1);
        setContentView(R.layout.activity_video_player);

        // Bound to the main looper, so the delayed pause and the progress polling run on the UI
        // thread, where the views are touched.
        handler = new Handler(Looper.getMainLooper());
        // initViews must run first, because setupVideoSurface uses pauseText and textureView.
        initViews();
        setupVideoSurface();
    }

    private void setupVideoSurface() {
        try {
            pauseText.setVisibility(View.VISIBLE);
            pauseText.setText("点击播放");
            // 设置 SurfaceTextureListener
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int w, int h) {
                    // A new SurfaceTexture can arrive after an earlier one; the old Surface
                    // wrapper is released before it is replaced.
                    if (surface != null) {
                        surface.release();
                    }
                    surface = new Surface(surfaceTexture);

                    try {
                        // 将视频文件从 assets 复制到内部存储
                        File videoFile = new File(getFilesDir(), "yjsc_video.mov");
                        // Copying happens only when the file is missing, so later launches reuse
                        // the stored copy.
                        if (!videoFile.exists()) {
                            try (InputStream in = getAssets().open("yjsc_video.mov");
                                 OutputStream out = new FileOutputStream(videoFile)) {
                                byte[] buffer = new byte[1024];
                                int read;
                                while ((read = in.read(buffer)) != -1) {
                                    out.write(buffer, 0, read);
                                }
                                out.flush();
                            } catch (IOException e) {
                                // A partial copy is deleted so the next attempt copies again
                                // instead of playing a truncated file; the rethrow reaches the
                                // outer catch, which shows the failure toast.
                                videoFile.delete();
                                throw e;
                            }
                        }

                        // 初始化 MediaPlayer
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setSurface(surface);
                        mediaPlayer.setDataSource(videoFile.getAbsolutePath());

                        // 设置播放完成监听
                        mediaPlayer.setOnCompletionListener(mp -> {
                            playButton.setText("观看视频");
                            isPlaying = false;
                            pauseText.setVisibility(View.VISIBLE);
                            pauseText.setText("点击播放");
                        });

                        mediaPlayer.prepareAsync(); // 异步准备
                        mediaPlayer.setOnPreparedListener(mp -> {
                            playButton.setText("观看视频");
                            // isPlaying stays false because this start only exists to be paused by
                            // the delayed runnable below.
                            isPlaying = false;
                            isPrepared = true;
                            totalTimeView.setText(formatTime(mp.getDuration()));
                            mediaPlayer.start();
                            // 立即暂停，显示提示
                            handler.postDelayed(() -> {
                                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                    mediaPlayer.pause();
                                }
                                pauseText.setVisibility(View.VISIBLE);
                                pauseText.setText("点击播放");
                            }, 50);
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(VideoPlayerActivity.this, "视频加载失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
                    // Pending handler runnables, including the progress loop and the delayed
                    // pause, are removed so none of them reach the released player. Returning true
                    // lets the TextureView release its SurfaceTexture.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    isPrepared = false;
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "视频加载失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void initViews() {
        textureView = findViewById(R.id.video_view);
        pauseText = findViewById(R.id.tv_pause_text);
        videoContainer = findViewById(R.id.video_container);
        playButton = findViewById(R.id.btn_play_or_stop);
        closeButton = findViewById(R.id.btn_close);
        seekBar = findViewById(R.id.seek_bar);
        currentTimeView = findViewById(R.id.tv_current_time);
        totalTimeView = findViewById(R.id.tv_total_time);

        videoContainer.setOnClickListener(this::onVideoContainerClick);
        playButton.setOnClickListener(this::togglePlayback);
        closeButton.setOnClickListener(this::onCloseClick);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags from the user seek the player. The programmatic setProgress calls in
                // updateProgress arrive with fromUser false, so they do not seek back. Example:
                // progress 25 with a 200000 ms duration gives 50000 ms, shown as 00:50.
                if (fromUser && mediaPlayer != null) {
                    int duration = mediaPlayer.getDuration();
                    int newPosition = (progress * duration) / 100;
                    currentTimeView.setText(formatTime(newPosition));
                    mediaPlayer.seekTo(newPosition);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While isSeeking is set, taps are ignored and updateProgress stops rescheduling
                // itself.
                isSeeking = true;
                wasPlaying = isPlaying;
                if (mediaPlayer != null && isPlaying) {
                    mediaPlayer.pause();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeeking = false;
                // The seek itself already happened in onProgressChanged; this only refreshes the
                // label and resumes playback. The polling loop ended during the drag, so it is
                // restarted after 100 ms.
                if (mediaPlayer != null) {
                    int duration = mediaPlayer.getDuration();
                    int newPosition = (seekBar.getProgress() * duration) / 100;
                    currentTimeView.setText(formatTime(newPosition));
                    if (wasPlaying) {
                        mediaPlayer.start();
                        handler.postDelayed(() -> updateProgress(), 100);
                    }
                }
            }
        });
    }

    /**
     * Does the same toggle as togglePlayback. Tapping the video area or the button gives identical
     * behaviour.
     */
    private void onVideoContainerClick(View view) {
        if (isSeeking) return;

        if (isPlaying) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            pauseText.setVisibility(View.VISIBLE);
            pauseText.setText("点击播放");
            playButton.setText("观看视频");
            isPlaying = false;
        } else {
            // Before preparation completes, only the UI flips to the playing state. updateProgress
            // then keeps polling and skips the player read until isPrepared is set.
            if (mediaPlayer != null && isPrepared) {
                mediaPlayer.start();
            }
            pauseText.setVisibility(View.GONE);
            playButton.setText("停止观看");
            isPlaying = true;
            updateProgress();
        }
    }

    /**
     * Same logic as onVideoContainerClick, wired to the play button.
     */
    private void togglePlayback(View view) {
        if (isSeeking) return;

        if (isPlaying) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            pauseText.setVisibility(View.VISIBLE);
            pauseText.setText("点击播放");
            playButton.setText("观看视频");
            isPlaying = false;
        } else {
            if (mediaPlayer != null && isPrepared) {
                mediaPlayer.start();
            }
            pauseText.setVisibility(View.GONE);
            playButton.setText("停止观看");
            isPlaying = true;
            updateProgress();
        }
    }

    private void onCloseClick(View view) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // Only stops playback; the player is released later in onDestroy.
            mediaPlayer.stop();
        }
        finish();
    }

    /**
     * Reads the position and duration and converts them to a percentage for the seek bar. Example:
     * 30000 ms of 120000 ms gives progress 25 and the labels 00:30 and 02:00. While playing and
     * not seeking, the method re-posts itself every 100 ms; a pause clears isPlaying, so the next
     * run ends the chain.
     */
    private void updateProgress() {
        if (mediaPlayer != null && isPrepared && !isSeeking) {
            int currentPosition = mediaPlayer.getCurrentPosition();
            int total = mediaPlayer.getDuration();
            int progress = (currentPosition * 100) / total;
            seekBar.setProgress(progress);
            currentTimeView.setText(formatTime(currentPosition));
            totalTimeView.setText(formatTime(total));
        }

        if (isPlaying && !isSeeking) {
            handler.postDelayed(this::updateProgress, 100);
        }
    }

    /**
     * Truncates to whole seconds, and minutes are not wrapped at 60. Example: 125999 ms gives 125
     * s, printed as 02:05.
     */
    private String formatTime(int milliseconds) {
        int seconds = (milliseconds / 1000) % 60;
        int minutes = (milliseconds / 1000) / 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resources are torn down in order: the player is stopped only if it is playing and then
        // released, pending callbacks are dropped, and the Surface is released last.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }
}
