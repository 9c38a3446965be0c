/*
 * Callback reporting an action on a RecyclerView item, using three action-type constants.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemActionListener {

    int ACTION_NONE = 0;
    int ACTION_FIRST = 1;
    int ACTION_SECOND = 2;

    void onItemAction(RecyclerView.ViewHolder item, int actionType);
}
