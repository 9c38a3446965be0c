package unnamed;

import android.graphics.PointF;
import java.util.List;

/**
 * Animates a point, moving it in a straight line from a keyframe's start to its end. The same
 * PointF is returned each time.
 */
public class PointKeyframeAnimator extends KeyframeAnimationBase<PointF, PointF> {
    private final PointF point = new PointF();

    public PointKeyframeAnimator(List<? extends AnimationKeyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    PointF getValue(KeyPath<PointF> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointF start = keyframe.startValue;
        PointF end = keyframe.endValue;
        point.set(MathUtils.lerp(start.x, end.x, keyframeProgress),
                MathUtils.lerp(start.y, end.y, keyframeProgress));
        return point;
    }
}
