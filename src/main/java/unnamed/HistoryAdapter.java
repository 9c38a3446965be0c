/*
 * Feeds a list of PersonalInfo records to an Android list view, showing each record's time and its
 * content behind a fixed label. setItems swaps the backing list. getView inflates a row only when
 * no recycled view is offered, and it caches the row's two text views in a holder stored as the
 * view's tag, so reused rows skip the lookups.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvabex.logoai.R;
import com.velvabex.logoai.network.bean.PersonalInfo;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {
    Context context;
    List<PersonalInfo> items;

    public HistoryAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<PersonalInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list, as before setItems is called, counts as empty, so the view asks for no
        // rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryViewHolder holder = null;
        if (convertView == null) {
            // The row is inflated with no parent, so it is not attached here; the list view
            // attaches the returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_history, null);
            holder = new HistoryViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HistoryViewHolder) convertView.getTag();
        }
        holder.timeView.setText(items.get(position).time);
        holder.contentView.setText("收集内容："+items.get(position).content);
        return convertView;
    }

    static class HistoryViewHolder {
        TextView timeView;
        TextView contentView;

        HistoryViewHolder(View convertView) {
            this.timeView = (TextView) convertView.findViewById(R.id.m_time_tv);
            this.contentView = (TextView) convertView.findViewById(R.id.m_content_tv);
        }

    }
}
