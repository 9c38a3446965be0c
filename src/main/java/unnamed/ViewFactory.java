package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of a custom toast and says where the toast is placed.
 */
public interface ViewFactory<V extends View> {

    V createView(Context context);

    /** Gravity of the toast, as for Toast.setGravity. */
    int getGravity();

    int getXOffset();

    int getYOffset();

    /** Horizontal margin, as a fraction of the screen width (Toast.setMargin). */
    float getHorizontalMargin();

    /** Vertical margin, as a fraction of the screen height (Toast.setMargin). */
    float getVerticalMargin();
}
