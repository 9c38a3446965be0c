/*
 * Spaces RecyclerView items by giving each one an equal half-spacing margin on all four sides, so
 * adjacent items end up a full spacing apart. onDraw draws dividers around every laid-out child
 * through a SimpleDividerDrawer built with the same half spacings.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalHalfSpacing;
    private final int verticalHalfSpacing;
    private final DividerDrawer divider;

    public SpacingItemDecoration(@IntValue int dividerHeight) {
        // The default of 4 pixels in each direction gives a half spacing of 2.
        this(dividerHeight, 4, 4);
    }

    public SpacingItemDecoration(@IntValue int dividerHeight, int horizontalSpacing, int verticalSpacing) {
        // Halves with rounding, so an odd value grows. For example, 5 gives Math.round(2.5f) = 3,
        // putting adjacent items 6 apart.
        this.horizontalHalfSpacing = Math.round(horizontalSpacing / 2.0F);
        this.verticalHalfSpacing = Math.round(verticalSpacing / 2.0F);
        this.divider = new SimpleDividerDrawer(dividerHeight, horizontalHalfSpacing, verticalHalfSpacing);
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(horizontalHalfSpacing, verticalHalfSpacing, horizontalHalfSpacing, verticalHalfSpacing);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // save and restore keep any canvas changes made by the divider drawer from leaking into
        // later drawing.
        c.save();

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Walks the LayoutManager's attached children; a null layout manager throws here.
        int childCount = layoutManager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = layoutManager.getChildAt(i);
            divider.drawLeft(v, c);
            divider.drawTop(v, c);
            divider.drawRight(v, c);
            divider.drawBottom(v, c);
        }

        c.restore();
    }
}
