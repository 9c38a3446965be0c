package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the interface a size provider implements, under the names the files use.
 */
public final class Ou3007u30078oOo {
    private Ou3007u30078oOo() {
    }

    /** Gives the width (index 0) and height (index 1) to use for an item, or null. */
    public interface u30070u3007oO08<T> {

        @Nullable
        int[] Oo0(@NonNull T item, int adapterPosition, int itemPosition);
    }
}
