/*
 * Exposes a static helper that reads the nanosecond-of-second field of an Instant.
 */
package unnamed;

import java.time.Instant;

public final class InstantUtils {

    public static int getNanos(Instant instant) {
        return instant.getNano();
    }
}
