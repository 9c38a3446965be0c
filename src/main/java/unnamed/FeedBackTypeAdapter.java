/*
 * Binds feedback type rows for the quick adapter: each holder inflates adapter_type, and binding
 * puts the item's icon into iv and its title into type_tv.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.velvabex.logoai.R;
import com.velvabex.logoai.network.bean.TextBean;

/**
 * Rows of feedback types: icon and title.
 */
public class FeedBackTypeAdapter extends BaseQuickAdapter<TextBean, QuickViewHolder> {

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.adapter_type, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable TextBean item) {
        // A null item binds nothing, so the row keeps whatever its views showed before.
        if (item == null) {
            return;
        }
        holder.setImageResource(R.id.iv, item.getIcon());
        holder.setText(R.id.type_tv, item.getTitle());
    }
}
