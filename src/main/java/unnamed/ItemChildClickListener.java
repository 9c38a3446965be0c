/*
 * Item provider that leaves long-click, child long-click and child touch callbacks empty and
 * forwards each child click to the abstract onChildClick, the only method a subclass must supply.
 */
package unnamed;

import android.view.View;

public abstract class ItemChildClickListener extends BaseItemProvider {
    @Override
    public void onItemLongClick(BaseViewHolder helper, View view, int position) {

    }

    @Override
    public void onItemChildLongClick(BaseViewHolder helper, View view, int position) {

    }

    @Override
    public void onItemChildTouch(BaseViewHolder helper, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseViewHolder helper, View view, int position) {
        onChildClick(helper, view, position);
    }

    public abstract void onChildClick(BaseViewHolder helper, View view, int position);
}
