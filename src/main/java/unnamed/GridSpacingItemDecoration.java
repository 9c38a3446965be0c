/*
 * Adds a fixed gap to the left and bottom of each RecyclerView grid cell, and drops the left gap
 * for cells in the first column.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;

    public GridSpacingItemDecoration(int spanCount, int spacing ) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets( Rect outRect,  View view,  RecyclerView parent,  RecyclerView.State state) {
        // Top and right offsets are not set here.
        outRect.left = outRect.bottom = this.spacing;
        int idx = parent.getChildLayoutPosition(view);
        // First item of each row gets no left spacing
        if (idx % this.spanCount == 0) {
            outRect.left = 0;
        }
    }
}
