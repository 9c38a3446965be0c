/*
 * Turns text into a ZoneId through one shared instance; text that ZoneId.of rejects goes to
 * handleParseError, whose return value becomes the result.
 */
package unnamed;

import java.io.IOException;
import java.time.DateTimeException;
import java.time.ZoneId;

public class ZoneIdConverter extends TypeAdapterBase {
   public static final ZoneIdConverter INSTANCE = new ZoneIdConverter();

   private ZoneIdConverter() {
   }

   @Override
   protected Object parse(String zoneId, DeserializationContext context) throws IOException {
      try {
         return ZoneId.of(zoneId);
      } catch (DateTimeException e) {
         return this.handleParseError(context, ZoneId.class, e, zoneId);
      }
   }
}
