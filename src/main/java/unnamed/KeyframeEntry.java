/*
 * Adds nothing to KeyPath: the constructor passes every argument on unchanged, so an entry holds
 * its values, interpolator and frames exactly as a KeyPath does.
 */
package unnamed;

import android.view.animation.Interpolator;
import androidx.annotation.Nullable;

/**
 * The name some animations use for {@link KeyPath}.
 */
public class KeyframeEntry<T> extends KeyPath<T> {

    public KeyframeEntry(@Nullable LottieComposition composition, @Nullable T startValue,
            @Nullable T endValue, @Nullable Interpolator interpolator, float startFrame,
            @Nullable Float endFrame) {
        super(composition, startValue, endValue, interpolator, startFrame, endFrame);
    }
}
