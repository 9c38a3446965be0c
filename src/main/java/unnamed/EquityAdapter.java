/*
 * Feeds a grid of benefit cells, one per TextBean, each showing that bean's icon resource, title
 * and description. setData stores the list, getCount reports its size, and getView inflates or
 * reuses a cell and fills it from the item at that position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvabex.logoai.R;
import com.velvabex.logoai.network.bean.TextBean;

import java.util.List;

/**
 * Grid of the VIP benefits: icon, title and description of each.
 */
public class EquityAdapter extends BaseAdapter {
    Context context;
    List<TextBean> items;

    public EquityAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself. Call notifyDataSetChanged after changing it.
     */
    public void setData(List<TextBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A list that was never set counts as empty, so the grid draws no cells before setData.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EquityViewHolder holder;
        // The three views are found only when a cell is new. A recycled cell carries its holder in
        // its tag, which saves the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_equity, parent, false);
            holder = new EquityViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (EquityViewHolder) convertView.getTag();
        }
        TextBean bean = items.get(position);
        holder.iconView.setImageResource(bean.getIcon());
        holder.titleView.setText(bean.getTitle());
        holder.textView.setText(bean.getDesc());
        return convertView;
    }

    static class EquityViewHolder {
        ImageView iconView;
        TextView titleView;
        TextView textView;

        EquityViewHolder(View convertView) {
            this.iconView = convertView.findViewById(R.id.m_equity_iv);
            this.titleView = convertView.findViewById(R.id.m_equity_title);
            this.textView = convertView.findViewById(R.id.m_equity_text);
        }
    }
}
