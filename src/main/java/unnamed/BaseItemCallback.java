/*
 * Routes child-view clicks to the single onItemAction hook; plain item clicks and both kinds of
 * long click are ignored.
 */
package unnamed;

import android.view.View;

public abstract class BaseItemCallback extends BaseItemProvider {
    @Override
    public void onItemClick(BaseViewHolder baseViewHolder, View view, int i) {
    }

    @Override
    public void onItemChildClick(BaseViewHolder baseViewHolder, View view, int i) {
        onItemAction(baseViewHolder, view, i);
    }

    @Override
    public void onItemChildLongClick(BaseViewHolder baseViewHolder, View view, int i) {
    }

    @Override
    public void onItemLongClick(BaseViewHolder baseViewHolder, View view, int i) {
    }

    /**
     * Subclasses react here to child-view clicks; position is the same index passed to
     * onItemChildClick.
     */
    public abstract void onItemAction(BaseViewHolder holder, View view, int position);
}
