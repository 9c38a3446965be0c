package com.velvabex.logoai.video;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.time.Duration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.mine.PreLoginActivity;
import com.velvabex.logoai.support.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Watermark removal from the home grid: it is behind the login, so a new user is sent to log in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class RemoveWatermarkTest {

    @Test
    public void aNewUserIsSentToLogIn() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity splash = app.launch();
            app.follow(splash).findViewById(R.id.m_sure_tv).performClick();
            Activity main = app.awaitNext(splash);
            RecyclerView icons = main.findViewById(R.id.rv_icons);
            app.idleUntil(() -> {
                app.advance(Duration.ofMillis(100));
                return withText(icons, "去水印") != null;
            });
            withText(icons, "去水印").performClick();
            Activity next = app.follow(main);
            assertTrue(String.valueOf(next), next instanceof PreLoginActivity);
        }
    }

    /** The grid item that shows {@code text}. */
    private static View withText(RecyclerView grid, String text) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (shows(grid.getChildAt(i), text)) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
