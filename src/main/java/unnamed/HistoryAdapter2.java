package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvabex.logoai.R;
import com.velvabex.logoai.bean.ElementType;
import com.velvabex.logoai.bean.OperationRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The canvas editor's layer list: one row per operation record, with an icon for the element's
 * kind, the record's description and time, and an eye that shows or hides the element.
 */
public class HistoryAdapter2 extends RecyclerView.Adapter<HistoryAdapter2.LayerViewHolder> {

    /** Called with the element id of the row whose eye was tapped. */
    public interface OnVisibilityClickListener {
        void onVisibilityClick(int elementId);
    }

    private final OnVisibilityClickListener onVisibilityClickListener;
    private final List<OperationRecord> records = new ArrayList<>();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    public HistoryAdapter2(OnVisibilityClickListener listener) {
        this.onVisibilityClickListener = listener;
    }

    /** Shows a copy of these records, in the given order. */
    public void submitRecords(List<OperationRecord> newRecords) {
        records.clear();
        records.addAll(newRecords);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layer, parent, false);
        return new LayerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LayerViewHolder holder, int position) {
        OperationRecord record = records.get(position);
        holder.iconView.setImageResource(iconOf(record.getElementType()));
        holder.nameView.setText(record.getDescription());
        holder.timeView.setText(timeFormat.format(new Date(record.getTimestamp())));
        holder.visibilityView.setImageResource(R.mipmap.icon_eye_open);
        // A hidden element shows a faded eye.
        holder.visibilityView.setAlpha(record.isVisible() ? 1f : 0.3f);
        holder.visibilityView.setOnClickListener(view -> {
            onVisibilityClickListener.onVisibilityClick(record.getElementId());
            // The listener changes the visibility of every record of that element, so all rows
            // are redrawn.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    private static int iconOf(ElementType type) {
        switch (type) {
            case TEXT:
                return R.mipmap.icon_canvas_text_nosel;
            case IMAGE:
                return R.mipmap.icon_canvas_pic_nosel;
            case MATERIAL:
                return R.mipmap.icon_canvas_sucai_nosel;
            default:
                return R.mipmap.icon_canvas_bg_nosel;
        }
    }

    static class LayerViewHolder extends RecyclerView.ViewHolder {
        final ImageView iconView;
        final TextView nameView;
        final TextView timeView;
        final ImageView visibilityView;

        LayerViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.ivLayerIcon);
            nameView = itemView.findViewById(R.id.tvLayerName);
            timeView = itemView.findViewById(R.id.tvLayerTime);
            visibilityView = itemView.findViewById(R.id.ivVisibility);
        }
    }
}
