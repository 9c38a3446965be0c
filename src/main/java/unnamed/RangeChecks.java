package unnamed;

/**
 * Argument range checks.
 */
public final class RangeChecks {
    private RangeChecks() {
    }

    /**
     * Returns value when min <= value <= max; otherwise throws IllegalArgumentException naming the
     * argument.
     */
    public static int checkInRange(int value, int min, int max, String name) {
        if (value < min || value > max) {
            throw new IllegalArgumentException(
                String.format("%s must be between %d and %d, got %d", name, min, max, value));
        }
        return value;
    }
}
