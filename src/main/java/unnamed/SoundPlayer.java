/*
 * Plays one audio source at a time through a single MediaPlayer, with a two-second fade-in and an
 * optional two-second fade-out. play() sets the source and prepares asynchronously, and onPrepared
 * starts playback and the fade-in. Natural completion, stop() and fadeOutAndStop() each release
 * the player and null the field, so the next play() builds a fresh one. The listener hears onPlay
 * on request, onStart once playing, onComplete at the natural end and onStop on either stop path.
 */
package unnamed;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.util.Log;

import java.io.IOException;

public class SoundPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    private float volume = 1.0f;
    private static final String TAG = "O\u3007\u3007880";
    private MediaPlayer mediaPlayer;

    private PlayerListener playerListener;
    private String currentUrl;
    /**
     * Set true by onPrepared and false by play() and stop().
     */
    private boolean prepared = false;


    public SoundPlayer() {
        initPlayer();
    }

    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }

    public void fadeOutAndStop(){
        if (mediaPlayer != null){
            if (isPlaying()){
                new CountDownTimer(2000,100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Volume scales with the time left: at volume 0.8 with 1000 ms remaining
                        // each channel is set to 0.4; onFinish then stops and releases the player.
                        float volumeValue =  millisUntilFinished * volume /2000.0f;
                        if (mediaPlayer != null) {
                            mediaPlayer.setVolume(volumeValue,volumeValue);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (playerListener != null) {
                            playerListener.onStop();
                        }
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                    }
                }.start();
            }else {
                // When nothing is playing, for example while still preparing, the player is
                // released at once; stop() can throw IllegalStateException in states where
                // stopping is not allowed, so that is ignored.
                if (playerListener != null) {
                    playerListener.onStop();
                }
                try {
                    mediaPlayer.stop();
                }catch (IllegalStateException ignored){}
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    /**
     * Returns false instead of throwing when the player is in a state where isPlaying is invalid.
     */
    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e ) {
            Log.e(TAG, "Media player exception: " + e.getMessage());

            return false;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // After the natural end the player is released and nulled, so the next play() creates a
        // new one.
        if (mediaPlayer != null){
            if (playerListener != null) {
                playerListener.onComplete();
            }
            try {
                mediaPlayer.release();
            } catch (Exception ignored) {

            }
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Callback when MediaPlayer is ready
        prepared = true;
        if (mediaPlayer != null) {
            mediaPlayer.start();
            new CountDownTimer(2000, 100) {

                public void onTick(long millisUntilFinished) {
                    // Mirror of the fade-out: with volume 1.0 and 1500 ms left the level is 0.25;
                    // onFinish sets the full target because the last tick stops short of it.
                    float volume2 = volume - millisUntilFinished * volume /2000.0f;
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.setVolume(volume2,volume2);
                        }catch (Exception ignored) {}
                    }
                }

                public void onFinish() {
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.setVolume(volume,volume);
                        }catch (Exception ignored) {}
                    }
                }
            }.start();
            if (playerListener != null) {
                playerListener.onStart();
            }
        }
    }



    /**
     * Stores the target for later fades and applies it at once; a fade in progress overwrites it
     * on its next tick.
     */
    public void setVolume(float volume){
        this.volume = volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume,volume);
        }
    }

    public void play(String filePath) {
        // The field is null after any release, so a player is rebuilt here.
        if (mediaPlayer == null) {
            initPlayer();
        }

        if (playerListener != null) {
            playerListener.onPlay();
        }

        prepared = false;
        try {
            mediaPlayer.setDataSource(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException ise) {
            // Player is in an illegal state, re-create it
            mediaPlayer.release();
            // After setDataSource fails with IllegalStateException, as when play() is called twice
            // without stop(), the old player is dropped and a new one gets the source once more.
            mediaPlayer = null;
            initPlayer();
            try {
                mediaPlayer.setDataSource(filePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // nothing will play: the listener hears the end, as from stop
            stop();
        }
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Notifies onStop before releasing, and does nothing when no player exists.
     */
    public synchronized void stop() {
        if (mediaPlayer != null) {
            if (playerListener != null) {
                playerListener.onStop();
            }
            prepared = false;
            if (mediaPlayer != null){
                try {
                    mediaPlayer.stop();
                }catch (IllegalStateException ignored){}
                mediaPlayer.release();
                mediaPlayer = null;
            }

        }
    }

    public void setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    public interface PlayerListener {
        void onStart();

        void onStop();

        void onComplete();

        void onPlay();
    }
}
