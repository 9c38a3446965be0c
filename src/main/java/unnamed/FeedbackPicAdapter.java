package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velvabex.logoai.R;

import java.util.List;

/**
 * Grid of the pictures attached to a feedback. An entry "add" is the add cell, which shows the add
 * icon and has no delete button; the delete button of a picture reports its position.
 */
public class FeedbackPicAdapter extends BaseAdapter {
    Context context;
    List<String> paths;
    OnItemsClickListener onItemsClickListener;

    public FeedbackPicAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself. Call notifyDataSetChanged after changing it.
     */
    public void setData(List<String> paths) {
        this.paths = paths;
    }

    /** Hears the position whose delete button was tapped. */
    public void setOnItemsClickListener(OnItemsClickListener listener) {
        this.onItemsClickListener = listener;
    }

    @Override
    public int getCount() {
        return paths == null ? 0 : paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PicViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_pic, parent, false);
            holder = new PicViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PicViewHolder) convertView.getTag();
        }
        String path = paths.get(position);
        if ("add".equals(path)) {
            Glide.with(context).clear(holder.picView);
            holder.picView.setImageResource(R.mipmap.icon_add_pic);
            holder.deleteView.setVisibility(View.GONE);
            holder.deleteView.setOnClickListener(null);
        } else {
            Glide.with(context).load(path).centerCrop().into(holder.picView);
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.deleteView.setOnClickListener(view -> {
                if (onItemsClickListener != null) {
                    onItemsClickListener.onItemsClick(position);
                }
            });
        }
        return convertView;
    }

    static class PicViewHolder {
        ImageView picView;
        View deleteView;

        PicViewHolder(View convertView) {
            this.picView = convertView.findViewById(R.id.iv_img);
            this.deleteView = convertView.findViewById(R.id.m_delete_tv);
        }
    }
}
