/*
 * Carries one keyframe's frames, its start and end values and three progress figures to a value
 * callback. Set overwrites all seven fields at once and returns this, so one holder can be filled
 * and passed on in the same expression.
 */
package unnamed;

/**
 * The frame data a value callback is asked about: the keyframe's frames, start and end values,
 * the interpolated and linear progress within it, and the overall progress.
 */
public final class ValueHolder2<T> {
    /**
     * Every field is zero or null until the first set.
     */
    private float startFrame;
    private float endFrame;
    private T startValue;
    private T endValue;
    private float linearKeyframeProgress;
    private float interpolatedKeyframeProgress;
    private float overallProgress;

    /**
     * Takes the values in field order; each getter returns exactly what the last set stored, with
     * nothing computed.
     */
    public ValueHolder2<T> set(float startFrame, float endFrame, T startValue, T endValue,
            float linearKeyframeProgress, float interpolatedKeyframeProgress,
            float overallProgress) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.startValue = startValue;
        this.endValue = endValue;
        this.linearKeyframeProgress = linearKeyframeProgress;
        this.interpolatedKeyframeProgress = interpolatedKeyframeProgress;
        this.overallProgress = overallProgress;
        return this;
    }

    public float getStartFrame() {
        return startFrame;
    }

    public float getEndFrame() {
        return endFrame;
    }

    public T getStartValue() {
        return startValue;
    }

    public T getEndValue() {
        return endValue;
    }

    public float getLinearKeyframeProgress() {
        return linearKeyframeProgress;
    }

    public float getInterpolatedKeyframeProgress() {
        return interpolatedKeyframeProgress;
    }

    public float getOverallProgress() {
        return overallProgress;
    }
}
