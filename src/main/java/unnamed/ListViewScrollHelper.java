/*
 * Adapts a ListView to AutoScrollHelperBase, allowing vertical scrolling only. canScrollVertically
 * checks the visible children to decide whether content remains beyond the chosen edge. scrollBy
 * forwards only the vertical delta to ListScrolling.scrollListBy.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.widget.ListView;

public class ListViewScrollHelper extends AutoScrollHelperBase {

    private final ListView listView;

    public ListViewScrollHelper(@NonNull ListView listView) {
        super(listView);
        this.listView = listView;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        final ListView l = listView;
        final int itemCount = l.getCount();
        if (itemCount == 0) {
            return false;
        }
        final int childCount = l.getChildCount();
        final int firstPosition = l.getFirstVisiblePosition();
        // Adapter position just past the last visible child. For example, with first position 7
        // and 3 children it is 10; if there are 10 items, the last one is on screen.
        final int lastPosition = firstPosition + childCount;
        if (direction > 0) {
            // Downward scrolling is refused only when the last item is visible and its bottom sits
            // within the view height.
            if (lastPosition >= itemCount &&
                    l.getChildAt(childCount - 1).getBottom() <= l.getHeight()) {
                return false;
            }
        } else if (direction < 0) {
            if (firstPosition <= 0 && l.getChildAt(0).getTop() >= 0) {
                return false;
            }
        } else {
            // A direction of 0 never counts as scrollable.
            return false;
        }
        return true;
    }

    @Override
    public void scrollBy(int dx, int dy) {
        ListScrolling.scrollListBy(listView, dy);
    }
}
