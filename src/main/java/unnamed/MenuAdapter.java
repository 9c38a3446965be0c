/*
 * Feeds a list of TextBean entries to a list view as rows built from the MineFunItemBinding
 * layout. setItems supplies the list, getCount sizes it and getView fills each row, reusing
 * recycled rows through the binding kept in their tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velvabex.logoai.network.bean.TextBean;

import java.util.List;

/**
 * Rows of the "mine" menu: icon, title, an optional description and an arrow.
 */
public class MenuAdapter extends BaseAdapter {
    Context context;
    List<TextBean> items;

    public MenuAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself. Call notifyDataSetChanged after changing it.
     */
    public void setItems(List<TextBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so nothing is drawn before setItems runs.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MineFunItemBinding binding;
        if (convertView == null) {
            binding = MineFunItemBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            // The binding rides in the tag so a recycled row skips inflation; the cast below
            // relies on every row being made here.
            convertView.setTag(binding);
        } else {
            binding = (MineFunItemBinding) convertView.getTag();
        }
        TextBean bean = items.get(position);
        binding.icon.setImageResource(bean.getIcon());
        binding.title.setText(bean.getTitle());
        // An empty description leaves only the title and the arrow.
        String desc = bean.getDesc();
        binding.desTv.setText(desc);
        binding.desTv.setVisibility(desc == null || desc.isEmpty() ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
