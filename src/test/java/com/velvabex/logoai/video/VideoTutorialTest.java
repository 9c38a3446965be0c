/*
 * Starts KeyboardTutorialActivity straight from an Intent under Robolectric, at a fixed
 * phone-sized configuration and with native graphics. It checks the title, lets 500 ms pass, and
 * takes a screenshot. Then it switches the player to full screen and back with the back key. Each
 * step is checked against the same player object, fetched once up front. The AppDriver is closed
 * by try-with-resources however the test ends.
 */
package com.velvabex.logoai.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.KeyboardTutorialActivity;
import com.velvabex.logoai.support.AppDriver;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The tutorial video screen (nothing in the app opens it, so it starts from an Intent). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class VideoTutorialTest {

    @Test
    public void goesFullScreenAndBackBeforeLeaving() throws Exception {
        try (AppDriver app = new AppDriver()) {
            KeyboardTutorialActivity tutorial = (KeyboardTutorialActivity) app.start(
                    new Intent(RuntimeEnvironment.getApplication(), KeyboardTutorialActivity.class));
            assertEquals("使用教程", ((TextView) tutorial.findViewById(R.id.m_title_tv)).getText().toString());
            // Fetched before full screen, so the later assertSame checks compare against this
            // exact object.
            SampleCoverVideo player = tutorial.getGSYVideoPlayer();
            // the cover request, 300 ms after the layout pass, leaves the screen up
            app.advance(Duration.ofMillis(500));
            assertFalse(tutorial.isFinishing());
            AppDriver.screenshot(tutorial, "video-tutorial");

            player.getFullscreenButton().performClick();
            app.idle();
            // In full screen, the player itself is moved out of its layout into the window's
            // content frame.
            assertSame(tutorial.findViewById(android.R.id.content), player.getParent());

            // The first back press should only leave full screen: the activity stays open, and
            // R.id.video_player finds the same player again.
            tutorial.onBackPressed();
            assertFalse(tutorial.isFinishing());
            assertSame(tutorial.findViewById(R.id.video_player), player);
            // Only a second back press, with the player back in place, finishes the activity.
            tutorial.onBackPressed();
            assertTrue(tutorial.isFinishing());
        }
    }
}
