/*
 * Shows, under a fixed title, the list of records that the PersonalInfoStore singleton holds for
 * the key passed in the launching intent.
 */
package com.velvabex.logoai.aiui.activity.personal;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.BaseActivity;
import com.velvabex.logoai.network.bean.PersonalInfo;

import java.util.List;

import unnamed.HistoryAdapter;
import unnamed.PersonalInfoStore;

public class HistoryActivity extends BaseActivity {

    LinearLayout rootLayout;

    TextView titleView;

    ListView historyList;
    HistoryAdapter adapter;

    String historyKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_history;
    }

    @Override
    protected void initData() {
        rootLayout = (LinearLayout)findViewById(R.id.m_root_ll);
        titleView = (TextView)findViewById(R.id.m_title_tv);
        historyList = (ListView)findViewById(R.id.m_history_lv);

        setImmersiveTitleBarDefault(rootLayout);

        titleView.setText("个人信息收集清单");

        // The "key" intent extra selects which record list of the store is read, and the adapter
        // is handed that list for display.
        historyKey = getIntent().getStringExtra("key");

        List<PersonalInfo> items = PersonalInfoStore.getInstance().getRecords(historyKey);

        adapter = new HistoryAdapter(this);
        adapter.setItems(items);
        historyList.setAdapter(adapter);
    }

}
