/*
 * Backs a list of labelled rows. When viewType is not 1, each row can expand to show details from
 * the PersonalInfo entry at the same position, plus a link whose target screen depends on that
 * entry's look value. labels sets the row count, and personalInfos is read by the same index, so
 * it needs an entry for every expanded row. The expanded map records the open row; clicking a
 * header opens it and closes the others, or closes it if it is already open, then refreshes the
 * list.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.MainActivity;
import com.velvabex.logoai.aiui.activity.mine.BillsActivity;
import com.velvabex.logoai.aiui.activity.mine.UserInfoActivity;
import com.velvabex.logoai.aiui.activity.personal.HistoryActivity;
import com.velvabex.logoai.network.bean.PersonalInfo;

import java.util.HashMap;
import java.util.List;

public class PersonalInfoAdapter extends BaseAdapter {

    Context context;
    String[] labels;
    int viewType;
    List<PersonalInfo> personalInfos;
    /**
     * Maps a position to its open flag; a missing entry means collapsed, and at most one position
     * maps to true.
     */
    HashMap<Integer, Boolean> expanded = new HashMap<>();

    public PersonalInfoAdapter(Context context) {
        this.context = context;
    }

    public void setLabels(String[] strings) {
        this.labels = strings;
    }

    @Override
    public int getCount() {
        // With no labels set yet, the list is empty.
        return labels == null ? 0 : labels.length;
    }

    @Override
    public Object getItem(int i) {
        return labels[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflates a row only when no recycled view is given; otherwise it reuses that view's
        // holder from its tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_personal, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.nameText.setText(labels[i]);

        // viewType 1 shows labels only: details are hidden and no click listeners are attached.
        if (1 == viewType) {
            viewHolder.detailLayout.setVisibility(View.GONE);
        } else {
            if (expanded.get(i) != null && expanded.get(i)) {
                viewHolder.detailLayout.setVisibility(View.VISIBLE);
                viewHolder.arrowImage.setImageResource(R.mipmap.icon_arrow_down_gray);
                viewHolder.objectiveText.setText(personalInfos.get(i).objective);
                viewHolder.sceneText.setText(personalInfos.get(i).scene);
                // The look values "peiyin" and "consume" hide the collect count; any other value
                // shows it.
                if (personalInfos.get(i).look.equals("peiyin") || personalInfos.get(i).look.equals("consume")) {
                    viewHolder.collectNumText.setVisibility(View.GONE);
                } else {
                    viewHolder.collectNumText.setVisibility(View.VISIBLE);
                    viewHolder.collectNumText.setText(personalInfos.get(i).collectNum);
                }

                // Set again on every bind because row views are recycled; it captures position i,
                // so the intent matches this row.
                viewHolder.lookText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        // The two userinfo values open the user info screen, "peiyin" opens the
                        // main screen at index 0, "consume" opens bills, and "history" opens
                        // history with the entry's key; any other value does nothing.
                        if ((personalInfos.get(i).look.equals("userinfo_phone")) || (personalInfos.get(i).look.equals("userinfo_third"))) {
                            intent.setClass(context, UserInfoActivity.class);
                            context.startActivity(intent);
                        } else if (personalInfos.get(i).look.equals("peiyin")) {
                            intent.setClass(context, MainActivity.class);
                            intent.putExtra("index", 0);
                            context.startActivity(intent);
                        } else if (personalInfos.get(i).look.equals("consume")) {
                            intent.setClass(context, BillsActivity.class);
                            context.startActivity(intent);
                        } else if (personalInfos.get(i).look.equals("history")) {
                            intent.setClass(context, HistoryActivity.class);
                            intent.putExtra("key", personalInfos.get(i).key);
                            context.startActivity(intent);
                        }
                    }
                });
            } else {
                viewHolder.detailLayout.setVisibility(View.GONE);
                viewHolder.arrowImage.setImageResource(R.mipmap.icon_arrow_right_gray);
            }

            viewHolder.infoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only one row is open at a time: opening one clears every other flag, and
                    // closing one just stores false. For example, with row 2 open, clicking row 5
                    // gives {5:true}, and clicking it again gives {5:false}.
                    if (expanded.get(i) == null || !expanded.get(i)) {
                        expanded.clear();
                        expanded.put(i, true);
                    } else {
                        expanded.put(i, false);
                    }
                    // Rebinds every row so arrows and detail sections match the map.
                    notifyDataSetChanged();
                }
            });
        }
        return view;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Must line up by index with labels.
     */
    public void setPersonalInfos(List<PersonalInfo> personalInfos) {
        this.personalInfos = personalInfos;
    }

    /**
     * Holds the row's child views so rebinding skips repeated findViewById lookups.
     */
    static class ViewHolder {
        TextView nameText, objectiveText, sceneText, collectNumText, lookText;
        ImageView arrowImage;
        LinearLayout infoLayout, detailLayout;

        ViewHolder(View view) {
            nameText = view.findViewById(R.id.m_name_tv);
            arrowImage = view.findViewById(R.id.m_arrow_iv);
            infoLayout = view.findViewById(R.id.m_info_ll);
            detailLayout = view.findViewById(R.id.layout);
            objectiveText = view.findViewById(R.id.m_objective_tv);
            sceneText = view.findViewById(R.id.m_scene_tv);
            collectNumText = view.findViewById(R.id.m_collect_num_tv);
            lookText = view.findViewById(R.id.m_look_tv);
        }
    }
}
