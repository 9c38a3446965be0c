package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when an item is dragged over another or swiped away.
 */
public interface ItemMoveSwipeListener {
    /** Answers whether the item moved to the target's place. */
    boolean onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    void onItemSwiped(RecyclerView.ViewHolder viewHolder);
}
