/*
 * Opens the watermark-removal tile from the home grid in two situations. A user who has only
 * accepted the statement is redirected to the login screen. A user logged in through PayUser
 * reaches the removal page and is taken through three submissions. An empty field gives a prompt.
 * Text without a link is rejected after background work. Text with a link embedded in other words
 * is parsed, the clip is saved, and the field is cleared. The saved file is read back from the
 * shared Movies folder and its duration checked, so the folder must hold only this clip.
 */
package com.velvabex.logoai.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.AIGuidActivity;
import com.velvabex.logoai.aiui.activity.AIRemoveWatermarkActivity;
import com.velvabex.logoai.aiui.activity.mine.PreLoginActivity;
import com.velvabex.logoai.pay.PayUser;
import com.velvabex.logoai.support.AppDriver;
import com.velvabex.logoai.support.HomeGrid;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Watermark removal from the home grid: it is behind the login, so a new user is sent to log in;
 * a logged-in user's pasted link is parsed (17124) and the clip saved to the gallery.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class RemoveWatermarkTest {

    @Test
    public void aNewUserIsSentToLogIn() throws Exception {
        // Closing the AppDriver at the end of the block tears down whatever it has started.
        try (AppDriver app = new AppDriver()) {
            // The splash leads to the statement screen, and accepting it with m_sure_tv leads on
            // to the main screen.
            Activity splash = app.launch();
            app.follow(splash).findViewById(R.id.m_sure_tv).performClick();
            // HomeGrid.open taps the tile and returns whatever activity that tap starts.
            Activity next = HomeGrid.open(app, app.awaitNext(splash), "去水印");
            assertTrue(String.valueOf(next), next instanceof PreLoginActivity);
        }
    }

    @Test
    public void aLoggedInUsersLinkIsParsedAndTheClipSaved() throws Exception {
        try (AppDriver app = new AppDriver()) {
            // Logs in with a phone number through PayUser; no VIP period is set in this test.
            Activity main = PayUser.start(app, "13800000202");
            // the user allowed all-files access before
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            // For a logged-in user the tile opens the guide page, not the login screen.
            AIGuidActivity guide = (AIGuidActivity) HomeGrid.open(app, main, "去水印");
            guide.getBinding().btnStart.performClick();
            AIRemoveWatermarkActivity page = (AIRemoveWatermarkActivity) app.follow(guide);

            // Submitting an empty field gives the prompt toast at once, with no idle needed.
            page.getBinding().btnSubmit.performClick();
            assertEquals("请粘贴短视频分享视频链接", ShadowToast.getTextOfLatestToast());

            page.getBinding().etVideoUrl.setText("快来看我的视频");
            page.getBinding().btnSubmit.performClick();
            // The rejection is not immediate, so the test runs pending work until that toast
            // appears.
            app.idleUntil(() -> "链接无法识别,请粘贴短视频分享链接".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("链接无法识别,请粘贴短视频分享链接", ShadowToast.getTextOfLatestToast());

            // The link sits between other words, so the page must pull it out of the surrounding
            // text.
            page.getBinding().etVideoUrl.setText("看看这个 https://v.example.com/s/Ab3xY 复制打开");
            page.getBinding().btnSubmit.performClick();
            app.idleUntil(() -> "视频保存成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("视频保存成功", ShadowToast.getTextOfLatestToast());
            // After a successful save the input field is emptied.
            assertEquals("", page.getBinding().etVideoUrl.getText().toString());
            File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles();
            // Exactly one file, so the Movies folder held nothing before this save.
            assertEquals(1, saved.length);
            // The saved clip's length comes from its mvhd box: 1000 ms.
            assertEquals(1000, Clips.durationMs(Files.readAllBytes(saved[0].toPath())));
        }
    }
}
