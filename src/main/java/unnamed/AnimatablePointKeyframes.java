/*
 * Holds a list of PointF keyframes and builds a new PointKeyframeAnimator over them each time an
 * animation is requested.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class AnimatablePointKeyframes extends AnimatableKeyframeValue<PointF, PointF> {
    public AnimatablePointKeyframes(List<ValueKeyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimationBase<PointF, PointF> createAnimatable() {
        return new PointKeyframeAnimator(keyframes);
    }
}
