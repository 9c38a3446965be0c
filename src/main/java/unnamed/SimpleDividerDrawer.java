package unnamed;

import android.graphics.drawable.ColorDrawable;

/**
 * A {@link DividerDrawer} that fills its dividers with one colour.
 */
class SimpleDividerDrawer extends DividerDrawer {
    public SimpleDividerDrawer(int color, int horizontalInset, int verticalInset) {
        super(new ColorDrawable(color), horizontalInset, verticalInset);
    }
}
