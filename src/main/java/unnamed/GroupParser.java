/*
 * Reads the fields of a JSON object into a ParsedGroup: key nm gives the name, hd the hidden flag,
 * and it an array parsed item by item with ItemParser; other keys are skipped. The caller must
 * already have entered the object.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class GroupParser {

  private static final JsonReader.Options options =
      JsonReader.Options.of("nm", "hd", "it");

  private GroupParser() {
  }

  static ParsedGroup parse(
      JsonReader reader, LottieComposition composition)
      throws IOException {
    // name stays null and hidden false when their keys are absent.
    String name = null;
    List<GroupItem> items = new ArrayList<>();
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          hidden = reader.nextBoolean();
          break;
        case 2:
          reader.beginArray();
          while (reader.hasNext()) {
            GroupItem item = ItemParser.parse(reader, composition);
            // Null items are dropped, so the list can be shorter than the array.
            if (item != null) {
              items.add(item);
            }
          }
          reader.endArray();
          break;
        default:
          reader.skipValue();
      }
    }
    return new ParsedGroup(name, items, hidden);
  }
}
