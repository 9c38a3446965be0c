/*
 * Covers the complaints entry for a new user and for a logged-in user. A new user is redirected to
 * PreLoginActivity. A logged-in user goes from the type list to FeedBackActivity, attaches one
 * picture, fills in text and contact, and submits. The picker's result is injected through the
 * shadow activity. The upload is treated as finished when the grid grows from one cell to two.
 * After submitting, the server's stored reports for UserManager.userId are read back to check the
 * content, the contact and the uploaded image URL.
 */
package com.velvabex.logoai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.text.InputType;
import android.widget.EditText;
import android.widget.GridView;
import com.dmcbig.mediapicker.PickerActivity;
import com.google.gson.JsonObject;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.mine.FeedBackActivity;
import com.velvabex.logoai.aiui.activity.mine.FeedBackTypeActivity;
import com.velvabex.logoai.aiui.activity.mine.PreLoginActivity;
import com.velvabex.logoai.pay.PayUser;
import com.velvabex.logoai.support.AppDriver;
import com.velvabex.logoai.support.Gallery;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import unnamed.UserManager;

/**
 * Mine, complaints and feedback: the page needs an account, so a new user is sent to log in; a
 * logged-in user picks a type, adds a picture and sends the report (10501).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Test
    public void newUserIsSentToLogInFirst() throws Exception {
        try (AppDriver app = new AppDriver()) {
            // MineApp.menu taps the row and returns the activity it started.
            Activity login = MineApp.menu(app, MineApp.mineTab(app), "投诉举报");
            assertTrue(String.valueOf(login), login instanceof PreLoginActivity);
        }
    }

    @Test
    public void aLoggedInUserSendsAReportWithAPicture() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = PayUser.start(app, "13800000303");
            // the user allowed all-files access before
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Activity types = MineApp.menu(app, main, "投诉举报");
            assertTrue(String.valueOf(types), types instanceof FeedBackTypeActivity);
            types.findViewById(R.id.m_info_ll).performClick();
            Activity page = app.follow(types);
            assertTrue(String.valueOf(page), page instanceof FeedBackActivity);

            // the "add" cell opens the picker; the picked picture is uploaded and shown
            GridView pictures = page.findViewById(R.id.m_pic_gv);
            // With no pictures yet, child 0 of the grid is the add cell.
            pictures.performItemClick(pictures.getChildAt(0), 0, 0);
            ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
            assertEquals(PickerActivity.class.getName(), pick.intent.getComponent().getClassName());
            // The result data is built from a photo made by Gallery and delivered with RESULT_OK,
            // as if the picker had returned it.
            shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Gallery.picked(Gallery.takePhoto("screen")));
            // Two cells means one uploaded picture plus the add cell. The count grows only after
            // the asynchronous upload, hence the poll.
            app.idleUntil(() -> pictures.getAdapter().getCount() == 2);
            assertEquals(2, pictures.getAdapter().getCount());

            ((EditText) page.findViewById(R.id.m_feedback_et)).setText("导出的图片模糊");
            // the contact is any text: a landline number is kept whole (and the field takes more than digits)
            EditText contact = page.findViewById(R.id.m_mobile_et);
            contact.setText("0571-88886666");
            // The class bits are masked out and must be plain text rather than phone. That is what
            // lets a dash and area code through unchanged.
            assertEquals(InputType.TYPE_CLASS_TEXT, contact.getInputType() & InputType.TYPE_MASK_CLASS);
            page.findViewById(R.id.m_commit_tv).performClick();
            // Submitting is asynchronous, so the test polls until the page finishes before reading
            // the toast.
            app.idleUntil(page::isFinishing);
            assertEquals("反馈已提交", ShadowToast.getTextOfLatestToast());
            List<JsonObject> sent = app.server.advice(UserManager.userId);
            // Exactly one stored report shows a single submission and no duplicate.
            assertEquals(1, sent.size());
            assertEquals("导出的图片模糊", sent.get(0).get("content").getAsString());
            assertEquals("0571-88886666", sent.get(0).get("contact").getAsString());
            // The image URL must point under the server's /files/ path. This shows the upload URL
            // is sent, not a local file path.
            assertTrue(sent.get(0).toString(), sent.get(0).get("imgurl").getAsString().startsWith(app.server.url() + "/files/"));
        }
    }
}
