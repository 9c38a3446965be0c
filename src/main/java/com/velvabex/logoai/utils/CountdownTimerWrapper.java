package com.velvabex.logoai.utils;

import android.os.CountDownTimer;

import unnamed.Logger3;

/**
 * A restartable countdown: each startTimer cancels the running countdown and starts a new one of
 * the full length.
 */
public class CountdownTimerWrapper {

    public interface CountdownListener {
        /** Called on every tick with the time left. */
        void onProgress(long remainingMillis);

        void onCountdownEnd();
    }

    private final long millisInFuture;
    private final long countDownInterval;
    private CountDownTimer timer;
    private String tag;

    public CountdownTimerWrapper(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /** Starts the countdown for listener; tag names it in the log. */
    public void startTimer(final CountdownListener listener, String tag) {
        cancel();
        this.tag = tag;
        Logger3.log("countdown start: " + tag);
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onProgress(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                timer = null;
                listener.onCountdownEnd();
            }
        };
        timer.start();
    }

    /** Stops the running countdown, if any; its listener gets no end call. */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            Logger3.log("countdown cancelled: " + tag);
        }
    }
}
