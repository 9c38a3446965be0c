// Stand-in for GSYVideoPlayer's OrientationOption (GSYVideoPlayer is not served by any Maven registry):
// the sensor angles at which OrientationUtils turns the screen.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationOption {

    /** Angles (degrees) from 0 up to this, and from normalPortraitAngleEnd up, count as portrait. */
    private int normalPortraitAngleStart = 30;
    private int normalPortraitAngleEnd = 330;
    /** Angles in this range count as landscape (the device turned to its left). */
    private int normalLandAngleStart = 230;
    private int normalLandAngleEnd = 310;
    /** Angles in this range count as reverse landscape (the device turned to its right). */
    private int reverseLandAngleStart = 30;
    private int reverseLandAngleEnd = 95;

    public int getNormalPortraitAngleStart() {
        return normalPortraitAngleStart;
    }

    public int getNormalPortraitAngleEnd() {
        return normalPortraitAngleEnd;
    }

    public int getNormalLandAngleStart() {
        return normalLandAngleStart;
    }

    public int getNormalLandAngleEnd() {
        return normalLandAngleEnd;
    }

    public int getReverseLandAngleStart() {
        return reverseLandAngleStart;
    }

    public int getReverseLandAngleEnd() {
        return reverseLandAngleEnd;
    }
}
