package unnamed;

import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * What a {@link SizeResolverBase} sizes: the requested size, the drawable whose bounds are the
 * source size, the widest allowed width and the screen density.
 */
public class SizeParams {
    private final SizeSpec spec;
    private final Drawable target;
    private final int maxWidth;
    private final float density;

    public SizeParams(@Nullable SizeSpec spec, @NonNull Drawable target, int maxWidth, float density) {
        this.spec = spec;
        this.target = target;
        this.maxWidth = maxWidth;
        this.density = density;
    }

    @Nullable
    public SizeSpec getSpec() {
        return spec;
    }

    @NonNull
    public Drawable getTarget() {
        return target;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public float getDensity() {
        return density;
    }
}
