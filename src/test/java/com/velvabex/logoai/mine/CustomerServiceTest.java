package com.velvabex.logoai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.mine.ContactActivity;
import com.velvabex.logoai.aiui.activity.mine.PreLoginActivity;
import com.velvabex.logoai.support.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Mine, customer service: the WeCom code page needs an account, so a new user is sent to log in;
 * the contact page (nothing in the app starts it) shows the number of the stand-in's configuration.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    @Test
    public void newUserIsSentToLogInAndTheContactPageShowsTheNumber() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = MineApp.mineTab(app);
            Activity login = MineApp.menu(app, main, "联系客服");
            assertTrue(String.valueOf(login), login instanceof PreLoginActivity);

            Activity contact = app.start(new Intent(main, ContactActivity.class));
            assertEquals("400-000-0000", ((TextView) contact.findViewById(R.id.m_phone_tv)).getText().toString());
        }
    }
}
