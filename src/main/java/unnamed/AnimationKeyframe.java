package unnamed;

import androidx.annotation.Nullable;

/**
 * One keyframe of an animated value: the value at its start and at its end. {@link KeyPath}
 * is the keyframe the animations read.
 */
public abstract class AnimationKeyframe<T> {
    @Nullable
    public final T startValue;
    @Nullable
    public T endValue;

    protected AnimationKeyframe(@Nullable T startValue, @Nullable T endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }
}
