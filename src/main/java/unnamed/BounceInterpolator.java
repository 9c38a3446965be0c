/*
 * Maps t to two parabolic humps, peak 0.6 at t=0.125 and 0.3 at t=0.625, each zero at its edges
 * (0, 0.25, 0.5, 0.75); every other t gives 0.
 */
package unnamed;

import android.view.animation.Interpolator;

public class BounceInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        if (((double) t) < 0.25d) {
            return (((float) Math.pow(t - 0.125d, 2.0d)) * -38.4f) + 0.6f;
        }
        if (!(((double) t) >= 0.5d) || !(((double) t) < 0.75d)) {
            return 0.0f;
        }
        return (((float) Math.pow(((double) t) - 0.625d, 2.0d)) * -19.2f) + 0.3f;
    }
}
