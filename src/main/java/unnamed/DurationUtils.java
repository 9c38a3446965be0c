package unnamed;

import java.time.Duration;

public final class DurationUtils {

    /**
     * Convert the {@link Duration} to nanoseconds.
     *
     * @param duration The {@link Duration} to convert to nanoseconds
     * @return The {@link Duration} expressed as nanoseconds
     */
    public static long toNanos(Duration duration) {
        // Throws ArithmeticException when the duration exceeds a long of nanoseconds, about 292
        // years.
        return duration.toNanos();
    }
}
