package com.velvabex.logoai.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.support.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import unnamed.UserManager;

/** Logging in from the Mine tab (MobileLoginActivity, PreLoginActivity). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class LogInTest {

    @Test
    public void phoneAndSmsCode() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = LogIn.startApp(app);
            String userId = LogIn.withPhone(app, main, "13800001234");
            assertTrue(UserManager.getInstance().isLoggedIn());
            TextView name = main.findViewById(R.id.m_name_tv);
            assertEquals("138****1234", name.getText().toString());
            assertEquals("ID：" + userId, ((TextView) main.findViewById(R.id.m_userinfo_tv)).getText().toString());
            AppDriver.screenshot(main, "account-1-mine-logged-in");
        }
    }
}
