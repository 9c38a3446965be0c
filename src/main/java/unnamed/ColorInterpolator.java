/*
 * A linear ARGB blend: each 8-bit channel is blended on its own, rounded, and packed back into an
 * int.
 */
package unnamed;

/**
 * Interpolates between two ARGB colors, each channel on its own.
 */
public final class ColorInterpolator {
    private ColorInterpolator() {
    }

    public static int interpolate(float fraction, int startColor, int endColor) {
        // The unsigned shift keeps alpha positive, so 0xFF000000 gives 255 rather than -1; the
        // other channels are masked with 0xff instead.
        int a = channel(fraction, startColor >>> 24, endColor >>> 24);
        int r = channel(fraction, (startColor >> 16) & 0xff, (endColor >> 16) & 0xff);
        int g = channel(fraction, (startColor >> 8) & 0xff, (endColor >> 8) & 0xff);
        int b = channel(fraction, startColor & 0xff, endColor & 0xff);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int channel(float fraction, int start, int end) {
        // Math.round turns the float blend into a whole channel value.
        return Math.round(MathUtils.lerp(start, end, fraction));
    }
}
