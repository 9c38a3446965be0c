package com.velvabex.logoai.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.ShowHistoryRecordsActivity;
import com.velvabex.logoai.db.AppDatabase;
import com.velvabex.logoai.network.bean.HistoryRecords;
import com.velvabex.logoai.support.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import unnamed.PersonalInfoStore;

/**
 * The local history screen (nothing in the app starts it) over the app's Room database: a stored
 * record is shown, and copying it asks for the clipboard once, copies, and is listed as collected.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalHistoryTest {
    @Test
    public void storedRecordIsShownAndCopied() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = MineApp.main(app);
            HistoryRecords record = new HistoryRecords();
            record.record = "山水茶社 标志文案";
            record.timeStamp = System.currentTimeMillis();
            long id = AppDatabase.getPersonalDao().insertRecord(record).get();

            Activity history = app.start(new Intent(main, ShowHistoryRecordsActivity.class)
                    .putExtra(ShowHistoryRecordsActivity.HISTORY_RECORD_EXTRA_KEY, (int) id));
            TextView text = history.findViewById(R.id.show_history_records_text);
            app.idleUntil(() -> record.record.equals(text.getText().toString()));
            assertEquals(record.record, text.getText().toString());

            history.findViewById(R.id.show_history_records_btn).performClick();
            TestViews.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "允许");
            ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals(record.record, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals(1, PersonalInfoStore.getInstance().getRecords(PersonalInfoStore.KEY_CLIPBOARD).size());
        }
    }
}
