/*
 * Callback receiving a View and whether the user can see it.
 */
package unnamed;

import android.view.View;

public interface ViewVisibilityListener {
    void onVisibilityChanged(View view,boolean isVisibleForUser);
}
