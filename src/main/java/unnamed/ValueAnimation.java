package unnamed;

import java.util.List;

/**
 * Animates a {@link KeyframeValue}: a keyframe gives its start value until its end is reached.
 */
public class ValueAnimation extends ValueListener<KeyframeValue, KeyframeValue> {

    public ValueAnimation(List<? extends AnimationKeyframe<KeyframeValue>> keyframes) {
        super(keyframes);
    }

    @Override
    KeyframeValue getValue(KeyPath<KeyframeValue> keyframe, float keyframeProgress) {
        if (keyframeProgress >= 1f && keyframe.endValue != null) {
            return keyframe.endValue;
        }
        return keyframe.startValue;
    }
}
