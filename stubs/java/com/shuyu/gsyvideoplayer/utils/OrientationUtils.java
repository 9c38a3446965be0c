// Stand-in for GSYVideoPlayer's OrientationUtils (GSYVideoPlayer is not served by any Maven registry):
// follows the device's rotation sensor and turns the activity between portrait and landscape, and
// turns it on request (the full-screen button) or back to portrait.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private static final int PORTRAIT = 0;
    private static final int LAND = 1;
    private static final int REVERSE_LAND = 2;

    private final Activity activity;
    private final OrientationOption option;
    private final OrientationEventListener orientationEventListener;

    /** 0 portrait, 1 landscape, 2 reverse landscape: what this helper last asked the activity for. */
    private int isLand = PORTRAIT;
    /** Set when a tap chose the orientation; the sensor is followed again once the device matches it. */
    private boolean clicked;
    private boolean enable = true;
    private boolean isPause;

    /** option may be null for the default angles. The player is not needed here. Listening starts at once. */
    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer, OrientationOption option) {
        this.activity = activity;
        this.option = option != null ? option : new OrientationOption();
        this.orientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                onSensorAngle(rotation);
            }
        };
        orientationEventListener.enable();
    }

    private void onSensorAngle(int angle) {
        if (!enable || isPause || angle == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        int target;
        if ((angle >= 0 && angle <= option.getNormalPortraitAngleStart()) || angle >= option.getNormalPortraitAngleEnd()) {
            target = PORTRAIT;
        } else if (angle >= option.getNormalLandAngleStart() && angle <= option.getNormalLandAngleEnd()) {
            target = LAND;
        } else if (angle >= option.getReverseLandAngleStart() && angle <= option.getReverseLandAngleEnd()) {
            target = REVERSE_LAND;
        } else {
            return;
        }
        if (clicked) {
            if ((target == PORTRAIT) == (isLand == PORTRAIT)) {
                clicked = false;
            }
            return;
        }
        if (target != isLand) {
            setOrientation(target);
        }
    }

    private void setOrientation(int target) {
        isLand = target;
        if (target == LAND) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (target == REVERSE_LAND) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** 0 portrait, 1 landscape, 2 reverse landscape. */
    public int getIsLand() {
        return isLand;
    }

    /** Turns to landscape, or back to portrait if already landscape, whatever the sensor says. */
    public void resolveByClick() {
        clicked = true;
        setOrientation(isLand == PORTRAIT ? LAND : PORTRAIT);
    }

    /** Turns back to portrait; returns the delay (ms) to give the turn, or 0 when already portrait. */
    public int backToProtVideo() {
        if (isLand != PORTRAIT) {
            clicked = true;
            setOrientation(PORTRAIT);
            return 500;
        }
        return 0;
    }

    /** Whether the sensor is followed. */
    public void setEnable(boolean enable) {
        this.enable = enable;
        if (enable) {
            orientationEventListener.enable();
        } else {
            orientationEventListener.disable();
        }
    }

    /** While paused the sensor is ignored. */
    public void setIsPause(boolean isPause) {
        this.isPause = isPause;
    }

    /** Stops listening to the sensor for good. */
    public void releaseListener() {
        orientationEventListener.disable();
    }
}
