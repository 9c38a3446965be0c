/*
 * Logs in by phone, then starts BindMobileActivity directly, requests a code for a second number,
 * submits it and waits for that screen to finish. The Mine tab header must then show the new
 * number masked. UserInfoActivity, started the same way, must show the full new number in its
 * phone field.
 */
package com.velvabex.logoai.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.mine.BindMobileActivity;
import com.velvabex.logoai.aiui.activity.mine.UserInfoActivity;
import com.velvabex.logoai.support.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Binding a phone (BindMobileActivity: 10001, then 10003) and the stored profile (UserInfoActivity).
 * Nothing in the app starts either screen, so they are started from an Intent as Android would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class ProfileTest {
    @Test
    public void bindPhoneAndSeeProfile() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = LogIn.startApp(app);
            LogIn.withPhone(app, main, "13600001111");

            Activity bind = app.start(new Intent(RuntimeEnvironment.getApplication(), BindMobileActivity.class));
            AppDriver.screenshot(bind, "account-3-bind-phone");
            // requestCode fills whatever page it is given, so here the code goes to 13900005678 on
            // the bind screen, not to the number used to log in.
            String code = LogIn.requestCode(app, bind, "13900005678");
            ((EditText) bind.findViewById(R.id.m_code_et)).setText(code);
            bind.findViewById(R.id.m_sure_tv).performClick();
            app.idleUntil(bind::isFinishing);
            assertTrue(bind.isFinishing());
            // the Mine tab fetches the profile (10004) again and shows the new number
            assertEquals("139****5678", LogIn.shownName(app, main, "139****5678"));

            Activity profile = app.start(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
            AppDriver.screenshot(profile, "account-4-profile");
            // The unmasked bound number, not the one used to log in, so the stored profile
            // followed the binding.
            assertEquals("13900005678", ((EditText) profile.findViewById(R.id.m_phone_et)).getText().toString());
            assertEquals("用户资料", ((TextView) profile.findViewById(R.id.m_title_tv)).getText().toString());
        }
    }
}
