/*
 * Base screen for audio work that subclasses extend. It owns one MediaPlayer: initData creates it,
 * playAudio reuses or recreates it, and it is freed on error and on destroy. playAudio resets the
 * player, registers this activity as its completion, error and prepared listener, and prepares
 * asynchronously, so playback starts in onPrepared once loading ends. Both custom toast helpers
 * share one lazily built Toast, while plain text toasts go through a Handler keyed by MSG_TOAST.
 */
package com.velvabex.logoai.aiui.extract;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dmcbig.mediapicker.entity.Media;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.BaseActivity;
import com.velvabex.logoai.utils.CommonConfig;
import com.velvabex.logoai.utils.FileUtil;
import com.velvabex.logoai.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

public class AudioBaseActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {


    /**
     * Null after releaseMediaPlayer or onError. playAudio builds a new one when it finds null, so
     * any other code touching this field has to check for null first.
     */
    MediaPlayer mediaPlayer;
    protected String filePath;
    protected String sourcePath;
    protected String fileName;
    private static final int MSG_TOAST = 1;
    /**
     * Built on the first call to either toast helper and reused after that, so both helpers change
     * only the icon and text of the same view.
     */
    private Toast toast;
    private TextView toastText;
    private ImageView toastIcon;
    protected ProgressDialog progressDialog;
    ArrayList<Media> mediaList;
    /**
     * Turns a message whose what is MSG_TOAST and whose obj is a String into a long system toast.
     * The Handler binds to the Looper of the thread that builds the activity, so other threads can
     * post text here.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TOAST:
                    String text = (String) msg.obj;
                    Toast.makeText(AudioBaseActivity.this, text, Toast.LENGTH_LONG).show();
                    break;
            }
            return false;
        }
    });

    protected void initData2() {

    }

    /**
     * Stops the player only while it is playing, because stop is not valid in every player state.
     * It then releases the player and clears the field, so playAudio later builds a fresh one.
     */
    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    protected boolean playing = false;
    protected boolean prepared = false;

    protected boolean loading = false;

    public void openActivity(Class<?> pClass) {
        Intent intent = new Intent(this, pClass);
        startActivity(intent);
    }

    @Override
    protected void setImmersiveStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    protected void showSuccessToast(String msg) {
        if (toast == null) {
            toast = new Toast(this);
            View layout = LayoutInflater.from(this).inflate(R.layout.smssdk_error_toast_layout, null);
            toastText = (TextView) layout.findViewById(R.id.tvToast);
            toast.setView(layout);
            toastIcon = (ImageView) layout.findViewById(R.id.img_toast);
            toast.setGravity(Gravity.CENTER, 0, Utils.dip2px(this, -100.0F));
        }
        toastIcon.setBackgroundResource(R.mipmap.toast_success);
        toastText.setText(msg);
        toast.show();
    }

    protected void showWarningToast(String msg) {
        if (toast == null) {
            toast = new Toast(this);
            View layout = LayoutInflater.from(this).inflate(R.layout.smssdk_error_toast_layout, null);
            toastText = (TextView) layout.findViewById(R.id.tvToast);
            toast.setView(layout);
            toastIcon = (ImageView) layout.findViewById(R.id.img_toast);
            toast.setGravity(Gravity.CENTER, 0, Utils.dip2px(this, -100.0F));
        }
        toastIcon.setBackgroundResource(R.mipmap.warning);
        toastText.setText(msg);
        toast.show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.m_back_iv) {
            finish();
        }
    }

    public void openActivityWithExtras(Class<?> pClass, Bundle bundle) {
        Intent intent = new Intent(this, pClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseMediaPlayer();
        FileUtil.delAllFile(CommonConfig.getTmpPath());
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        try {
            // Releases and nulls the field, so the next playAudio call starts from a new player. A
            // failure while doing so is only logged.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            Toast.makeText(this, AudioBaseActivity.this.getString(R.string.play_error), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false makes MediaPlayer also call onCompletion, which does nothing here.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_base;
    }

    @Override
    protected void initData() {
        mediaPlayer = new MediaPlayer();
    }

    protected void playAudio(String url) {
        try {
            // Recreates the player after releaseMediaPlayer or onError has nulled it.
            if (mediaPlayer == null)
                mediaPlayer = new MediaPlayer();
            // reset returns the player to the Idle state, the only state in which setDataSource is
            // allowed, so any earlier or ongoing track is dropped first.
            mediaPlayer.reset();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setDataSource(url);
            // Returns at once: onPrepared starts playback when loading finishes, or onError runs
            // if loading fails. Only IOException from setDataSource is caught here.
            mediaPlayer.prepareAsync();  // prepare自动播放
        } catch (IOException e) {
            Toast.makeText(this, getString(R.string.play_error), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    @Override
    protected void setToolbarTitle(String title) {
        ((TextView) findViewById(R.id.m_title_tv)).setText(title);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }


    /**
     * Undoes the flag that setImmersiveStatusBar adds.
     */
    protected void clearTranslucentStatus() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
