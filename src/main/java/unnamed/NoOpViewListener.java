/*
 * Implements the view event listener with empty handlers, so clicks, long clicks and touches are
 * ignored.
 */
package unnamed;

import android.view.View;

public class NoOpViewListener implements ViewEventListener {
    @Override
    public void onViewClick(@NonNullParam View view) {
    }

    @Override
    public void onViewLongClick(@NonNullParam View view) {
    }

    @Override
    public void onViewTouch(@NonNullParam View view) {

    }
}
