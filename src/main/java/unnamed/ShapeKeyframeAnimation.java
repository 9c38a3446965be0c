/*
 * Keyframe animation over ColorGradient values that reuses one gradient for every frame, sized
 * from the first keyframe's start value. Each frame fills it by interpolating between the
 * keyframe's start and end.
 */
package unnamed;

import java.util.List;

public class ShapeKeyframeAnimation extends AbstractChain<ColorGradient> {
    private final ColorGradient interpolatedValue;

    public ShapeKeyframeAnimation(List<KeyPath<ColorGradient>> keyPath) {
        super(keyPath);
        ColorGradient initialValue = keyPath.get(0).startValue;
        // A null start value gives a zero-length gradient; get(0) requires at least one keyframe.
        int numPoints = initialValue != null ? initialValue.getColorCount() : 0;
        interpolatedValue = new ColorGradient(new float[numPoints], new int[numPoints]);
    }

    @Override
    ColorGradient getValue(KeyPath<ColorGradient> keyFrame, float keyFrameProgress) {
        interpolatedValue.interpolate(keyFrame.startValue, keyFrame.endValue, keyFrameProgress);
        // Every call returns the same mutable object.
        return interpolatedValue;
    }
}
