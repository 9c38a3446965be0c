/*
 * Singleton adapter that parses ISO offset times such as 10:15:30+01:00. Malformed text goes to
 * the base class's error handling with the target type and the raw string.
 */
package unnamed;

import java.io.IOException;
import java.time.DateTimeException;
import java.time.OffsetTime;
import java.time.format.DateTimeFormatter;

public class OffsetTimeAdapter extends TypeAdapterBase<OffsetTime> {
   public static final OffsetTimeAdapter INSTANCE = new OffsetTimeAdapter();

   private OffsetTimeAdapter() {
   }

   @Override
   protected OffsetTime parseValue(String valStr, DeserializationContext ctx) throws IOException {
      try {
         return OffsetTime.parse(valStr, DateTimeFormatter.ISO_OFFSET_TIME);
      } catch (DateTimeException invErr) {
         return handleError(ctx, OffsetTime.class, invErr, valStr);
      }
   }
}
