package com.velvabex.logoai.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.velvabex.logoai.aiui.activity.mine.PreLoginActivity;
import com.velvabex.logoai.support.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mine, complaints and feedback: the page needs an account, so a new user is sent to log in. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Test
    public void newUserIsSentToLogInFirst() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity login = MineApp.menu(app, MineApp.mineTab(app), "投诉举报");
            assertTrue(String.valueOf(login), login instanceof PreLoginActivity);
        }
    }
}
