/*
 * Drives RecyclerView drag and swipe for ItemTouchHelper and forwards the results to listeners.
 * Movement directions come from a MovementFlagProvider when one is set, otherwise from the layout
 * manager's type and orientation. Moves and swipes go to actionListener, while stateListener hears
 * each non-idle action start and then a final 0 from clearView. During a swipe the item fades in
 * proportion to how far it has travelled. Drag and swipe both stay off until their setters enable
 * them.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class SwipeDragCallback extends ItemTouchHelper.Callback {

    private ItemActionListener stateListener;
    /**
     * Both flags default to false, so long-press drag and swipe are off until their setters are
     * called.
     */
    private boolean dragEnabled;
    private boolean swipeEnabled;
    private ItemMoveSwipeListener actionListener;
    private MovementFlagProvider flagProvider;

    public SwipeDragCallback() {

    }

    public ItemActionListener getStateListener() {
        return this.stateListener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return this.dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    @Override
    public void onSelectedChanged(final RecyclerView.ViewHolder viewHolder, final int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (this.stateListener != null && actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            this.stateListener.onItemAction(viewHolder, actionState);
        }
    }

    @Override
    public int getMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        // A provider, when set, overrides all the layout-based defaults below.
        if (this.flagProvider != null) {
            int dragFlags = this.flagProvider.getDragFlags(recyclerView, viewHolder);
            int swipeFlags = this.flagProvider.getSwipeFlags(recyclerView, viewHolder);
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
        }
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Checked before the linear case because GridLayoutManager extends LinearLayoutManager,
        // which is also why the cast to LinearLayoutManager is valid.
        if (layoutManager instanceof GridLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int orientation = linearLayoutManager.getOrientation();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // Direction bits are UP=1, DOWN=2, LEFT=4, RIGHT=8. A grid drags in all four
                // directions (15) and swipes across its scroll axis: UP|DOWN (3) when horizontal.
                return ItemTouchHelper.Callback.makeMovementFlags(15, 3);
            } else {
                // A vertical grid swipes LEFT|RIGHT (12).
                return ItemTouchHelper.Callback.makeMovementFlags(15, 12);
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int orientation = linearLayoutManager.getOrientation();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // A horizontal list drags along its axis with LEFT|RIGHT (12) and swipes with
                // UP|DOWN (3); the vertical case below swaps the two.
                return ItemTouchHelper.Callback.makeMovementFlags(12, 3);
            } else {
                return ItemTouchHelper.Callback.makeMovementFlags(3, 12);
            }
        } else {
            // Layouts that are neither linear nor grid allow no drag or swipe.
            return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
        }
    }

    public ItemMoveSwipeListener getActionListener() {
        return this.actionListener;
    }

    @Override
    public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder viewHolder2) {
        if (this.actionListener != null) {
            return this.actionListener.onItemMove(viewHolder, viewHolder2);
        }
        // Without a listener the move is reported as not done, so ItemTouchHelper does not call
        // onMoved.
        return false;
    }

    @Override
    public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
        // The swipe direction is not passed on to the listener.
        if (this.actionListener != null) {
            this.actionListener.onItemSwiped(viewHolder);
        }
    }

    @Override
    public void onChildDraw(final Canvas c, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
        // Only swipes change alpha here; drags leave it as it is.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            float alpha = 1.0f;
            if (layoutManager instanceof LinearLayoutManager) {
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                final int orientation = linearLayoutManager.getOrientation();
                if (orientation == LinearLayoutManager.HORIZONTAL) {
                    // Horizontal lists swipe vertically, so the fade uses dY over the height; e.g.
                    // height 200 and dY 50 give alpha 0.75.
                    alpha = 1.0f - Math.abs(dY) / viewHolder.itemView.getHeight();
                } else if (orientation == LinearLayoutManager.VERTICAL) {
                    // Vertical lists fade by dX over the width; e.g. width 400 and dX -100 give 1
                    // - 100/400 = 0.75, and a full-width swipe gives 0.
                    alpha = 1.0f - Math.abs(dX) / viewHolder.itemView.getWidth();
                }
            }
            viewHolder.itemView.setAlpha(alpha);
        }
        // super applies the dX/dY translation after the alpha has been set.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (this.stateListener != null) {
            // 0 is ACTION_STATE_IDLE. It is reported here, with the view holder, because
            // onSelectedChanged skips the idle state.
            this.stateListener.onItemAction(viewHolder, 0);
        }
    }

    public MovementFlagProvider getFlagProvider() {
        return flagProvider;
    }

    public void setFlagProvider(MovementFlagProvider o) {
        this.flagProvider = o;
    }

    public void setSwipeEnabled(final boolean enabled) {
        this.swipeEnabled = enabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return this.swipeEnabled;
    }

    public void setActionListener(final ItemMoveSwipeListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setStateListener(final ItemActionListener stateListener) {
        this.stateListener = stateListener;
    }
}
