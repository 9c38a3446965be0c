/*
 * Converts a TemporalAccessor to OffsetDateTime; OffsetDateTime.from throws DateTimeException when
 * the required fields are missing.
 */
package unnamed;

import java.time.OffsetDateTime;
import java.time.temporal.TemporalAccessor;

public final class OffsetDateTimeUtil {

    public static OffsetDateTime toOffsetDateTime(TemporalAccessor temporal) {
        return OffsetDateTime.from(temporal);
    }
}
