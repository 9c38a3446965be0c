/*
 * Converts a temporal via ZonedDateTime.from, throwing DateTimeException if zone or date-time
 * fields are missing.
 */
package unnamed;

import java.time.ZonedDateTime;
import java.time.temporal.TemporalAccessor;

public final class ZonedDateTimes {

	public static ZonedDateTime toZonedDateTime(TemporalAccessor temporal) {
		return ZonedDateTime.from(temporal);
	}

}
