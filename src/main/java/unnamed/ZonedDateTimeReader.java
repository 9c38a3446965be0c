/*
 * A single shared adapter parses ISO offset date-time text into ZonedDateTime and hands parse
 * failures to the inherited error handler.
 */
package unnamed;

import java.io.IOException;
import java.time.DateTimeException;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public class ZonedDateTimeReader extends TypeAdapterBase {

    public final static ZonedDateTimeReader INSTANCE = new ZonedDateTimeReader();

    private ZonedDateTimeReader() {}

    @Override
    protected ZonedDateTime parseZonedDateTime(String value, DeserializationContext context) throws IOException {
        try {
            // This format requires an explicit offset such as +02:00, so text without one fails
            // here.
            return ZonedDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        } catch (DateTimeException e) {
            // The handler's result is cast, so it must be a ZonedDateTime or null.
            return (ZonedDateTime) handleError(context, ZonedDateTime.class, e, value);
        }
    }
}
