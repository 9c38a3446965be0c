/*
 * Shows one stored history record and lets the user copy its text. initData binds the views, sets
 * the title and status-bar styling, then reads a record id from the launching intent and observes
 * that record in the database. Each change to the row rewrites the text view. The copy button
 * hands whatever text is currently shown to the clipboard helper.
 */
package com.velvabex.logoai.aiui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.velvabex.logoai.R;
import com.velvabex.logoai.db.AppDatabase;

import unnamed.ClipboardHelper;
import unnamed.RecordSummary;
import unnamed.ToastDelegate;

public class ShowHistoryRecordsActivity
        extends BaseActivity
        implements ToastDelegate {
    /**
     * Read back with getIntExtra, so callers must store an int under this key; any other type
     * yields the -1 default.
     */
    public static final String HISTORY_RECORD_EXTRA_KEY = "KEY_SHOW_HISTORY_RECORD";

    TextView recordText;

    Button copyButton;

    LinearLayout rootLayout;

    TextView titleView;


    /**
     * Copies the text as displayed, which is the layout default if the record has not loaded yet.
     */
    private void copyRecordText(View view) {
        ClipboardHelper.getInstance().copyWithPermission(this, recordText.getText().toString());
    }
    public void setupClickListeners() {
        copyButton.setOnClickListener(view -> copyRecordText(view));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_history_records;
    }

    @Override
    protected void initData() {
        rootLayout = findViewById(R.id.m_root_ll);
        recordText = findViewById(R.id.show_history_records_text);
        copyButton = findViewById(R.id.show_history_records_btn);
        titleView = findViewById(R.id.m_title_tv);

        titleView.setText("历史记录");
        ImmersionBar.with(this)
                .titleBar(rootLayout)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .navigationBarColorInt(16).init();

        // The int extra is widened to long for the DAO call; -1 means no id was passed, and then
        // nothing is observed.
        long id = getIntent().getIntExtra(HISTORY_RECORD_EXTRA_KEY, -1);
        if (id != -1) {
            // 监听record的数据库数据变化
            AppDatabase.getPersonalDao().getRecordById(id).observe(this, new Observer<RecordSummary>() {
                @Override
                public void onChanged(RecordSummary recordResult) {
                    // The observed value is null when no row matches the id, so the previous text
                    // is kept.
                    if (recordResult != null) {
                        recordText.setText(recordResult.record);
                    }
                }
            });
        }

        setupClickListeners();
    }
}
