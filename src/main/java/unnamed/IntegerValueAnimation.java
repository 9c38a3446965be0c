/*
 * Gives each frame an integer by interpolating between a keyframe's start and end values and
 * rounding, and fails when either value is absent.
 */
package unnamed;

import java.util.List;

/**
 * Animates an integer, rounding the value between a keyframe's start and end.
 */
public class IntegerValueAnimation extends ValueListener<Integer, Integer> {

    public IntegerValueAnimation(List<? extends AnimationKeyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    Integer getValue(KeyPath<Integer> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        // For example, start 0, end 10 and progress 0.34 interpolate to 3.4, which rounds to 3.
        return Math.round(MathUtils.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress));
    }
}
