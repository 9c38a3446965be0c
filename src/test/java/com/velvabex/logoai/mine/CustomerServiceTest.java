package com.velvabex.logoai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.mine.ContactActivity;
import com.velvabex.logoai.aiui.activity.mine.ContactCustomerServiceActivity;
import com.velvabex.logoai.aiui.activity.mine.PreLoginActivity;
import com.velvabex.logoai.pay.PayUser;
import com.velvabex.logoai.support.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Mine, customer service: the WeCom code page needs an account, so a new user is sent to log in;
 * the contact page (nothing in the app starts it) shows the number of the stand-in's configuration.
 * A logged-in user gets the code page with the code the backend made for them (10502).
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

    @Test
    public void aLoggedInUserGetsTheirCode() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = PayUser.start(app, "13800000302");
            Activity page = MineApp.menu(app, main, "联系客服");
            assertTrue(String.valueOf(page), page instanceof ContactCustomerServiceActivity);
            ImageView code = page.findViewById(R.id.qr_iv);
            app.idleUntil(() -> code.getDrawable() != null);
            assertTrue(code.getDrawable() != null);
            AppDriver.screenshot(page, "mine-customer-service");
        }
    }
}
