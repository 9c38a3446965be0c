/*
 * Inserts a history record into the Room database, opens the history screen for its id, and copies
 * the text after allowing the clipboard prompt. It then walks the personal-information screens to
 * check that the clipboard write is counted once and listed with its content. The copy must happen
 * before PersonalActivity is opened for the count to read one.
 */
package com.velvabex.logoai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.account.LogIn;
import com.velvabex.logoai.aiui.activity.ShowHistoryRecordsActivity;
import com.velvabex.logoai.aiui.activity.personal.HistoryActivity;
import com.velvabex.logoai.aiui.activity.personal.PersonalActivity;
import com.velvabex.logoai.db.AppDatabase;
import com.velvabex.logoai.network.bean.HistoryRecords;
import com.velvabex.logoai.support.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The local history screen (nothing in the app starts it) over the app's Room database: a stored
 * record is shown, and copying it asks for the clipboard once, copies, and is listed in the
 * personal-information list (device content reads).
 */
@RunWith(RobolectricTestRunner.class)
public class LocalHistoryTest {
    @Test
    public void storedRecordIsShownAndCopied() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = LogIn.startApp(app);
            HistoryRecords record = new HistoryRecords();
            record.record = "山水茶社 标志文案";
            record.timeStamp = System.currentTimeMillis();
            // insertRecord returns a future. get() blocks until the insert is done and yields the
            // new row id, which is passed as the activity extra cast to int.
            long id = AppDatabase.getPersonalDao().insertRecord(record).get();

            Activity history = app.start(new Intent(main, ShowHistoryRecordsActivity.class)
                    .putExtra(ShowHistoryRecordsActivity.HISTORY_RECORD_EXTRA_KEY, (int) id));
            TextView text = history.findViewById(R.id.show_history_records_text);
            // The record is read from the database asynchronously, so the test polls until the
            // text view shows it.
            app.idleUntil(() -> record.record.equals(text.getText().toString()));
            assertEquals(record.record, text.getText().toString());

            history.findViewById(R.id.show_history_records_btn).performClick();
            // The permission dialog is answered by clicking the button whose text is the allow
            // label. Only after that does the copy reach the clipboard.
            TestViews.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "允许");
            ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
            // The first item of the primary clip must hold exactly the record text.
            assertEquals(record.record, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

            // the personal-information list counts the clipboard write and lists it
            Activity personal = app.start(new Intent(main, PersonalActivity.class));
            ListView use = personal.findViewById(R.id.m_use_lv);
            // Row 1 of the usage list is picked by position to open the device-content list.
            use.performItemClick(use.getChildAt(1), 1, 1);
            Activity reads = app.follow(personal);
            ListView entries = reads.findViewById(R.id.m_personal_lv);
            // The count label is read only after tapping the row's info area and idling.
            entries.getChildAt(0).findViewById(R.id.m_info_ll).performClick();
            app.idle();
            assertEquals("收集情况：1次", ((TextView) entries.getChildAt(0).findViewById(R.id.m_collect_num_tv)).getText().toString());
            entries.getChildAt(0).findViewById(R.id.m_look_tv).performClick();
            Activity list = app.follow(reads);
            assertTrue(String.valueOf(list), list instanceof HistoryActivity);
            ListView rows = list.findViewById(R.id.m_history_lv);
            assertEquals(1, rows.getAdapter().getCount());
            // The row is built straight from the adapter, so its text can be read even if the
            // ListView has not laid it out.
            View row = rows.getAdapter().getView(0, null, rows);
            assertEquals("收集内容：" + record.record, ((TextView) row.findViewById(R.id.m_content_tv)).getText().toString());
        }
    }
}
