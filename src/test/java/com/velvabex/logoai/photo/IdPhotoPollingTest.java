/*
 * Pins the ID-photo polling schedule by reading the log tag the page writes to and moving the
 * app's clock by exact amounts. After the build tap, the first poll must come at 5000 ms and not
 * before: at 4999 ms no status is logged, and one millisecond later PENDING appears. Each later
 * poll fires only when the clock moves by the logged delay. So the status goes PENDING, RUNNING,
 * SUCCEEDED over 5 + 15 + 30 = 50 s. Button text and result URL are checked at the RUNNING and
 * SUCCEEDED points.
 */
package com.velvabex.logoai.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.account.LogIn;
import com.velvabex.logoai.aiui.activity.MainActivity;
import com.velvabex.logoai.support.AppDriver;
import com.velvabex.logoai.support.Gallery;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import unnamed.AIFunctionType;

/**
 * The ID-photo polling rule: once 17120 has made the task, 17121 asks for its state 5 s later,
 * then 15 s after that, then every 30 s; the stand-in moves the task on one state a poll, so the
 * photo arrives with the third poll, 50 s after the task was made.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class IdPhotoPollingTest {

    @Test
    public void theTaskIsPolledAfter5Then15Then30Seconds() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Gallery.takePhoto("id");
            MainActivity main = LogIn.startApp(app);
            // The user id returned by the login is the key the right is granted to below.
            String user = LogIn.withPhone(app, main, "13800001121");
            // the test's own call: the user has bought one ID photo
            app.server.grantRight(user, AIFunctionType.AI_FUNCTION, 1);
            main.findViewById(R.id.m_home_ll).performClick();
            app.settle();
            IdPhotoSteps.withPickedPhoto(app, main, idPhoto -> {
                TextView button = idPhoto.findViewById(R.id.btn_build);
                // Log lines from the login and earlier steps are cleared, so every match below
                // comes from this build.
                ShadowLog.clear();
                button.performClick();
                awaitLog(app, "schedule poll in 5000ms");
                // 4999 ms is one millisecond short of the first poll, and 1 ms more must trigger
                // it, which pins the delay to exactly 5000 ms.
                app.advance(Duration.ofMillis(4_999));
                assertFalse(logged("17121 status"));
                app.advance(Duration.ofMillis(1));
                awaitLog(app, "17121 status=PENDING");
                awaitLog(app, "schedule poll in 15000ms");
                app.advance(Duration.ofSeconds(15));
                awaitLog(app, "17121 status=RUNNING");
                awaitLog(app, "schedule poll in 30000ms");
                // While the task is only RUNNING, the button keeps its starting text; it switches
                // only after the SUCCEEDED poll.
                assertEquals("开始制作", button.getText().toString());
                app.advance(Duration.ofSeconds(30));
                awaitLog(app, "17121 status=SUCCEEDED");
                assertEquals("保存图片", button.getText().toString());
                assertTrue(idPhoto.getResultUrl().startsWith(app.server.url() + "/files/idphoto-"));
                PhotoSteps.awaitPicture(app, idPhoto.findViewById(R.id.iv_result));
                AppDriver.screenshot(idPhoto, "photo-idphoto-result");
            });
        }
    }

    /**
     * True if any line logged under the AIIdentification tag contains text. This is a substring
     * match, so the text may be part of a longer message.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("AIIdentification").stream().anyMatch(l -> l.msg.contains(text));
    }

    /**
     * The check is repeated after idleUntil, so a wait that ends without the line fails here and
     * names the missing text.
     */
    private static void awaitLog(AppDriver app, String text) throws InterruptedException {
        app.idleUntil(() -> logged(text));
        assertTrue("not logged: " + text, logged(text));
    }
}
