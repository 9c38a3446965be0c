package unnamed;

import android.view.View;

/**
 * Handles the clicks and touches on one kind of item and its children.
 */
public abstract class BaseItemProvider {
    public void onItemClick(BaseViewHolder helper, View view, int position) {
    }

    public void onItemLongClick(BaseViewHolder helper, View view, int position) {
    }

    public void onItemChildClick(BaseViewHolder helper, View view, int position) {
    }

    public void onItemChildLongClick(BaseViewHolder helper, View view, int position) {
    }

    public void onItemChildTouch(BaseViewHolder helper, View view, int position) {
    }
}
