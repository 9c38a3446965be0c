/*
 * Reads the members of one layer metadata object that the caller has already opened and will
 * close. "nm" becomes the name, "mm" a matte mode looked up by integer ID, and "hd" the hidden
 * flag. Unknown keys are skipped along with their values; absent keys leave the name and mode null
 * and hidden false.
 */
package unnamed;

import java.io.IOException;

class MetadataReader {

   private MetadataReader() {
   }

   private static final JsonReader.Options FIELD_NAMES =
         JsonReader.Options.of(
               "nm",
               "mm",
               "hd"
         );

   static LayerMetadata read(JsonReader reader) throws IOException {
      String name = null;
      boolean hidden = false;
      LayerMetadata.Mode matteMode = null;
      while (reader.hasNext()) {
         // The index follows the order in FIELD_NAMES.
         switch (reader.selectName(FIELD_NAMES)) {
            case 0:
               name = reader.nextString();
               break;
            case 1:
               matteMode = LayerMetadata.Mode.forId(reader.nextInt());
               break;
            case 2:
               hidden = reader.nextBoolean();
               break;
            default:
               reader.skipName();
               reader.skipValue();
         }
      }
      return new LayerMetadata(name, matteMode, hidden);
   }
}
