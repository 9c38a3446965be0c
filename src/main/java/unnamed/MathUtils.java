package unnamed;

/**
 * Math helpers for animation and colour values.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** The value a fraction of the way from a to b. */
    public static float lerp(float a, float b, float fraction) {
        return a + fraction * (b - a);
    }

    /** value, limited to min..max. */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }
}
