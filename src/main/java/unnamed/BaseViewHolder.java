package unnamed;

import android.view.View;

/**
 * The view holder of an adapter's item.
 */
public class BaseViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
