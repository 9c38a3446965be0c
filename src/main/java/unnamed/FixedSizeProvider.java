/*
 * Gives every item the same width and height pair, whatever the item or its positions.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * Provides the same fixed size for every item.
 */
public class FixedSizeProvider<T> implements Ou3007u30078oOo.u30070u3007oO08<T> {
  private final int[] sizes;

  public FixedSizeProvider(int width, int height) {
    sizes = new int[] { width, height };
  }

  @Override public
  @Nullable
  int[] Oo0(@NonNull T item, int adapterPosition, int itemPosition) {
    // Returns the same array instance on every call. Writing into it changes the size reported for
    // all items.
    return sizes;
  }
}
