package unnamed;

import android.widget.ListView;
import androidx.core.widget.ListViewCompat;

/**
 * Scrolls a {@link ListView} by a number of pixels.
 */
public final class ListScrolling {
    private ListScrolling() {
    }

    public static void scrollListBy(ListView listView, int y) {
        ListViewCompat.scrollListBy(listView, y);
    }
}
