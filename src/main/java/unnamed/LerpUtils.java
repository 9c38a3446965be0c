package unnamed;

/**
 * The name some files use for {@link MathUtils#lerp}.
 */
public final class LerpUtils {
    private LerpUtils() {
    }

    public static float lerp(float a, float b, float fraction) {
        return MathUtils.lerp(a, b, fraction);
    }
}
