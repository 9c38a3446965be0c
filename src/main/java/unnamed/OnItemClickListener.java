/*
 * Callback reporting a click on a view together with its position.
 */
package unnamed;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
