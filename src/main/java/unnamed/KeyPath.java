package unnamed;

import android.view.animation.Interpolator;
import androidx.annotation.Nullable;

/**
 * A keyframe of an animated value: start and end values, the interpolator between them (null
 * for linear) and the frames it spans.
 */
public class KeyPath<T> extends AnimationKeyframe<T> {
    @Nullable
    private final LottieComposition composition;
    @Nullable
    public final Interpolator interpolator;
    public final float startFrame;
    @Nullable
    public Float endFrame;

    public KeyPath(@Nullable LottieComposition composition, @Nullable T startValue,
            @Nullable T endValue, @Nullable Interpolator interpolator, float startFrame,
            @Nullable Float endFrame) {
        super(startValue, endValue);
        this.composition = composition;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }
}
