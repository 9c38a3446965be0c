/*
 * Turns home-layout content entries into icon cells: each holder inflates item_home_icons, and
 * binding loads the entry's image URL into ivIcon with Glide and writes its title into tv_name.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.velvabex.logoai.R;
import com.velvabex.logoai.bean.HomeLayoutBean;

/**
 * The home page's function icons: the icon image from its URL and the function's title.
 */
public class FunctionAdapter extends BaseQuickAdapter<HomeLayoutBean.AppLayoutContentDataVosBean, QuickViewHolder> {

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_home_icons, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position,
                                    @Nullable HomeLayoutBean.AppLayoutContentDataVosBean item) {
        // A null item leaves the cell untouched, so a recycled holder still shows whatever icon
        // and title it had before.
        if (item == null) {
            return;
        }
        ImageView iconView = holder.getView(R.id.ivIcon);
        // Glide.with(iconView) ties the load to the view's lifecycle, and into(iconView) replaces
        // any earlier load on that recycled view.
        Glide.with(iconView).load(item.getImageUrl()).into(iconView);
        holder.setText(R.id.tv_name, item.getContentTitle());
    }
}
