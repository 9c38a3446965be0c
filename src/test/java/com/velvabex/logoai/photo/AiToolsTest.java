package com.velvabex.logoai.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.velvabex.logoai.account.LogIn;
import com.velvabex.logoai.aiui.activity.MainActivity;
import com.velvabex.logoai.aiui.activity.mine.PreLoginActivity;
import com.velvabex.logoai.support.AppDriver;
import com.velvabex.logoai.support.HomeGrid;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The AI photo tools of the home grid (cut-out, colourise, ID photo, upscale, hairstyle, gender
 * swap, extract portrait, makeup): each
 * needs a logged-in user, so a new user who taps one is sent to log in, and no tool opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class AiToolsTest {
    /** The photo tools' tiles in the stand-in's home layout (80202). */
    private static final String[] PHOTO_TOOLS = {"AI抠图", "老照片上色", "AI证件照", "高清放大", "AI发型", "性别转换", "提取人像", "AI美妆"};

    @Test
    public void eachPhotoToolSendsANewUserToLogIn() throws Exception {
        try (AppDriver app = new AppDriver()) {
            MainActivity main = LogIn.startApp(app);
            for (String tool : PHOTO_TOOLS) {
                HomeGrid.tap(app, main, tool);
                assertEquals(PreLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
                assertEquals(null, shadowOf(main).getNextStartedActivity());
            }
        }
    }
}
