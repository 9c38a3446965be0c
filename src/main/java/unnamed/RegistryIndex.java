/*
 * Groups a BaseKey owner, a position that starts at NONE, two Hashtable maps, and an Entry type
 * that pairs an ImageItem with a BaseKey.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Map;

final class RegistryIndex {
  public static final int NONE = -1;

  BaseKey owner;
  int index = NONE;
  final Map byKey = new Hashtable();
  final Map byName = new Hashtable();

  protected static final class Entry {

    final ImageItem key;
    final BaseKey value;

    public Entry(ImageItem key, BaseKey value) {
      this.key = key;
      this.value = value;
    }

  }

}
