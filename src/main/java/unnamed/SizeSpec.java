package unnamed;

import androidx.annotation.Nullable;

/**
 * A requested width and height; either may be missing.
 */
public class SizeSpec {
    /** A value and its unit ("%", "em" or a pixel unit). */
    public static class Length {
        public final float value;
        public final String unit;

        public Length(float value, String unit) {
            this.value = value;
            this.unit = unit;
        }
    }

    @Nullable
    public final Length width;
    @Nullable
    public final Length height;

    public SizeSpec(@Nullable Length width, @Nullable Length height) {
        this.width = width;
        this.height = height;
    }
}
