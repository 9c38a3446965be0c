package com.velvabex.logoai;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.velvabex.logoai.aiui.activity.MainActivity;
import com.velvabex.logoai.aiui.activity.StatementActivity;
import com.velvabex.logoai.support.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the app from its launcher activity on the backend stand-in, first
 * run: splash, agreement, agree, main screen; a PNG of each screen in target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class StartApp {
    @Test
    public void run() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity splash = app.launch();
            AppDriver.screenshot(splash, "1-splash");
            Activity statement = app.follow(splash);
            assertTrue(statement instanceof StatementActivity);
            AppDriver.screenshot(statement, "2-agreement");
            statement.findViewById(R.id.m_sure_tv).performClick();
            Activity main = app.awaitNext(splash);
            assertTrue(String.valueOf(main), main instanceof MainActivity);
            app.idleUntil(() -> false);
            AppDriver.screenshot(main, "3-main");
        }
    }
}
