/*
 * Feeds a ListView of permission explanations, one row per entry, with a title built from names
 * and a body taken from tips. setNames and setTips must both be called before display, and rows
 * are recycled through a ViewHolder stored in each view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvabex.logoai.R;

import java.util.List;

public class PermissionAdapter extends BaseAdapter {
    Context context;
    /**
     * Read in getView at the same index as tips, so it must hold at least as many entries as tips.
     */
    List<String> names;
    List<String> tips;

    static class ViewHolder {
        TextView tipView;
        TextView titleView;

        ViewHolder(View view) {
            this.titleView = (TextView) view.findViewById(R.id.m_permission_tv);
            this.tipView = (TextView) view.findViewById(R.id.m_tip_tv);
        }
    }

    public PermissionAdapter(Context context2) {
        this.context = context2;
    }

    public void setNames(List<String> list) {
        this.names = list;
    }

    @Override
    public int getCount() {
        // The row count comes from tips alone; before setTips is called the list shows nothing.
        List<String> list = this.tips;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return this.tips.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Inflated without a parent, so the row root's layout params from XML are not applied.
            view = LayoutInflater.from(this.context).inflate(R.layout.adapter_permission, (ViewGroup) null);
            viewHolder = new ViewHolder(view);
            // Caching the holder in the tag lets recycled rows skip the findViewById lookups.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The title is the permission name followed by a fixed suffix.
        viewHolder.titleView.setText(this.names.get(i) + "使用说明:");
        viewHolder.tipView.setText(this.tips.get(i));
        return view;
    }

    public void setTips(List<String> list) {
        this.tips = list;
    }
}
