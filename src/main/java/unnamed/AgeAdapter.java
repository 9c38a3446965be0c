package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.velvabex.logoai.R;
import com.velvabex.logoai.network.bean.TextBean;

import java.util.List;

/**
 * Age groups to pick one of. The selection is the items' own selected flag, so a list that arrives
 * with one item selected starts with that one.
 */
public class AgeAdapter extends BaseQuickAdapter<TextBean, QuickViewHolder> {

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_user_set_age, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable TextBean item) {
        if (item == null) {
            return;
        }
        TextView textView = holder.getView(R.id.tv);
        textView.setText(item.getTitle());
        if (item.isSelected()) {
            textView.setBackgroundResource(R.drawable.rect_theme_7);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.rect_e6e6e6_7);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.third_color));
        }
    }

    /** Selects the item at position and only that one. */
    public void setSelectedPosition(int position) {
        List<TextBean> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == position);
        }
        notifyDataSetChanged();
    }

    /** Selects the item with this title; with no such item the selection stays as it is. */
    public void setSelectedTitle(String title) {
        List<TextBean> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTitle().equals(title)) {
                setSelectedPosition(i);
                return;
            }
        }
    }

    /** The selected item, or null when none is. */
    @Nullable
    public TextBean getSelectedItem() {
        for (TextBean bean : getItems()) {
            if (bean.isSelected()) {
                return bean;
            }
        }
        return null;
    }
}
