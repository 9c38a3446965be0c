package unnamed;

/**
 * Math helpers for animation values.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** The value a fraction of the way from a to b. */
    public static float lerp(float a, float b, float fraction) {
        return a + fraction * (b - a);
    }
}
