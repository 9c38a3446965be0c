/*
 * Interpolates two ARGB color ints for Android animations, blending red, green and blue in linear
 * light instead of directly in sRGB, through one shared instance.
 */
package unnamed;

import android.animation.TypeEvaluator;

/**
 * This evaluator can be used to perform type interpolation between integer
 * values that represent ARGB colors.
 */
@LibraryRestricted(LibraryRestricted.Scope.LIBRARY_GROUP_PREFIX)
public class LinearArgbEvaluator implements TypeEvaluator {

    private static final LinearArgbEvaluator INSTANCE = new LinearArgbEvaluator();

    public static LinearArgbEvaluator getInstance() {
        return INSTANCE;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be Integer; any other type throws ClassCastException.
        int startInt = (Integer) startValue;
        // Alpha is never gamma-converted and blends directly.
        final float startA = ((startInt >> 24) & 0xff) / 255f;
        float startR = ((startInt >> 16) & 0xff) / 255f;
        float startG = ((startInt >> 8) & 0xff) / 255f;
        float startB = (startInt & 0xff) / 255f;

        int endInt = (Integer) endValue;
        float endA = ((endInt >> 24) & 0xff) / 255f;
        float endR = ((endInt >> 16) & 0xff) / 255f;
        float endG = ((endInt >> 8) & 0xff) / 255f;
        float endB = (endInt & 0xff) / 255f;

        // Convert from sRGB to linear
        startR = (float) Math.pow(startR, 2.2);
        startG = (float) Math.pow(startG, 2.2);
        startB = (float) Math.pow(startB, 2.2);

        endR = (float) Math.pow(endR, 2.2);
        endG = (float) Math.pow(endG, 2.2);
        endB = (float) Math.pow(endB, 2.2);

        // Compute the interpolated color in linear space.
        float a = startA + fraction * (endA - startA);
        float r = startR + fraction * (endR - startR);
        float g = startG + fraction * (endG - startG);
        float b = startB + fraction * (endB - startB);

        // Convert back to sRGB in the [0..255] range.
        a = a * 255f;
        // Example: black 0xFF000000 to white 0xFFFFFFFF at fraction 0.5 gives linear 0.5, and
        // 0.5^(1/2.2) * 255 ≈ 186.1, so each channel is 0xBA and the result is 0xFFBABABA, lighter
        // than the sRGB midpoint 0x80.
        r = (float) Math.pow(r, 1.0 / 2.2) * 255f;
        g = (float) Math.pow(g, 1.0 / 2.2) * 255f;
        b = (float) Math.pow(b, 1.0 / 2.2) * 255f;

        // Channels are rounded and packed as alpha, red, green, blue; an alpha of 255 makes the
        // int negative, as for any opaque ARGB value.
        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 |
                Math.round(b);
    }
}
