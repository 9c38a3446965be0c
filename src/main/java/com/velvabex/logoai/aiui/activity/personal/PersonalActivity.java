/*
 * Shows three short lists of titled rows and turns a tap on any row into one numeric "type" extra
 * for Personal2Activity. initData looks up the views, sets the title, gives each list its own
 * PersonalInfoAdapter fed from a label array, and wires each list to its own click handler. The
 * handlers offset the tapped position so the four rows across the three lists become types 0 to 3
 * in order. openDetail then starts the next screen with that number.
 */
package com.velvabex.logoai.aiui.activity.personal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.BaseActivity;

import unnamed.PersonalInfoAdapter;

public class PersonalActivity extends BaseActivity {

    LinearLayout rootLayout;
    TextView titleView;

    ListView personalListView;
    PersonalInfoAdapter personalAdapter;
    /**
     * Each label array's length sets how many rows its list shows, and its order sets the position
     * its click handler receives.
     */
    String[] personalTitles = new String[] {
            "用户基本信息"
    };

    ListView useListView;
    PersonalInfoAdapter useAdapter;
    String[] useTitles = new String[] {
            "使用记录",
            "设备内容读取"
    };

    ListView deviceListView;
    PersonalInfoAdapter deviceAdapter;
    String[] deviceTitles = new String[] {
            "设备属性信息"
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initData() {

        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);

        personalListView = findViewById(R.id.m_personal_lv);
        useListView = findViewById(R.id.m_use_lv);
        deviceListView = findViewById(R.id.m_device_lv);

        setImmersiveTitleBarDefault(rootLayout);
        titleView.setText("个人信息收集清单");

        personalAdapter = new PersonalInfoAdapter(this);
        personalAdapter.setLabels(personalTitles);
        // All three adapters get view type 1, so the three lists render their rows the same way.
        personalAdapter.setViewType(1);
        personalListView.setAdapter(personalAdapter);

        useAdapter = new PersonalInfoAdapter(this);
        useAdapter.setLabels(useTitles);
        useAdapter.setViewType(1);
        useListView.setAdapter(useAdapter);

        deviceAdapter = new PersonalInfoAdapter(this);
        deviceAdapter.setLabels(deviceTitles);
        deviceAdapter.setViewType(1);
        deviceListView.setAdapter(deviceAdapter);

        personalListView.setOnItemClickListener(this::onPersonalItemClick);
        useListView.setOnItemClickListener(this::onUseItemClick);
        deviceListView.setOnItemClickListener(this::onDeviceItemClick);

    }

    private void onPersonalItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The first list has a single row, so the position is ignored and the type is always 0.
        openDetail(0);

    }

    private void onUseItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Offset by 1 so the two rows here become types 1 and 2, right after the first list's 0.
        openDetail(position+1);

    }

    private void onDeviceItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Offset by 3 to follow the second list's types 1 and 2, so the single row here becomes
        // type 3. Adding rows to an earlier list would need these offsets changed with it.
        openDetail(position+3);

    }

    private void openDetail(int pos) {

        Intent intent = new Intent(PersonalActivity.this, Personal2Activity.class);
        // Only this integer is passed on; the tapped row's label and the list it came from are not
        // sent.
        intent.putExtra("type", pos);
        startActivity(intent);

    }

}
