/*
 * Static helpers for packed ARGB colour ints: swapping the alpha byte and mixing two colours
 * channel by channel.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorUtils {
    private ColorUtils() {}

    @ColorInt
    public static int withAlpha(@ColorInt int color, @IntRange(from = 0x00, to = 0xFF) int alpha) {
        // Keeps the RGB bytes and puts alpha in the top byte: 0xFF112233 with alpha 0x80 gives
        // 0x80112233.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    @ColorInt
    public static int blend(@ColorInt int color1, @ColorInt int color2, @FloatRange(from = 0.0, to = 1.0) float ratio) {
        float inverseRatio = (1 - ratio);

        // Ratio 0 gives color1 and ratio 1 gives color2; the casts truncate, and Color.rgb makes
        // the result fully opaque.
        return Color.rgb((int) (Color.red(color1) * inverseRatio + Color.red(color2) * ratio),
                         (int) (Color.green(color1) * inverseRatio + Color.green(color2) * ratio),
                         (int) (Color.blue(color1) * inverseRatio + Color.blue(color2) * ratio));
    }
}
