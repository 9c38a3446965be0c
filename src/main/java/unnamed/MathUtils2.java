package unnamed;

/**
 * Utility methods to work with math on the JVM.
 */
public final class MathUtils2 {

    private MathUtils2() {
        throw new IllegalStateException("No instances!");
    }

    /**
     * Indicates whether the received integer is a power of two.
     * @param n integer number to check.
     * @return {@code true} if the given integer will be power of two or {@code false} otherwise.
     */
    public static boolean isPowerOfTwo(final int n) {
        // Also true for 0 and Integer.MIN_VALUE, whose bit patterns have at most one set bit.
        return (n & (n - 1)) == 0;
    }

    /**
     * @param n integer to round up to the next power of two
     * @return next power of two for the given integer
     */
    public static int nextPowerOfTwo(final int n) {
        // Exact powers map to themselves: n=5 gives 1<<(32-29)=8, n=8 gives 8, n=1 gives 1.
        return 1 << (32 - Integer.numberOfLeadingZeros(n - 1));
    }
}
