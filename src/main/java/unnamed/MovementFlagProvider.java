package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives the directions an item may be dragged and swiped in (ItemTouchHelper direction flags).
 */
public interface MovementFlagProvider {
    int getDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    int getSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
}
