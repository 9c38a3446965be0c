/*
 * Tests the settings screen opened from the Mine tab's menu, each test with its own AppDriver.
 * Logging out and deleting the account both start from a phone login and end with the header back
 * at its logged-out text. Clearing the cache and resetting the app each put a file in the image
 * folder and check that it is gone once the dialog is confirmed. Deleting also logs the same
 * number in again and expects a new user id, and resetting expects a restart of SplashActivity
 * that clears the task.
 */
package com.velvabex.logoai.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.SplashActivity;
import com.velvabex.logoai.aiui.activity.mine.SetActivity;
import com.velvabex.logoai.aiui.activity.mine.UnregisterActivity;
import com.velvabex.logoai.support.AppDriver;
import com.velvabex.logoai.utils.CommonConfig;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import unnamed.UserManager;

/** The Mine tab's settings (SetActivity): log out, delete the account, clear the cache, reset the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class SettingsTest {
    /**
     * Eleven digits, so the login page accepts it; the header shows it as 137****2468.
     */
    private static final String PHONE = "13700002468";

    /** Mine tab, menu "设置". */
    static Activity openSettings(AppDriver app, Activity main) throws Exception {
        main.findViewById(R.id.m_mine_ll).performClick();
        app.settle();
        ListView menu = main.findViewById(R.id.m_type_lv);
        // The row is found by its label, not a fixed position: getView builds a throwaway row to
        // read the text, while performItemClick passes the laid-out child at that index.
        for (int i = 0; i < menu.getCount(); i++) {
            if (((TextView) menu.getAdapter().getView(i, null, menu).findViewById(R.id.tv)).getText().toString().equals("设置")) {
                menu.performItemClick(menu.getChildAt(i), i, i);
            }
        }
        // If no row reads 设置, no click happens, nothing is followed and the instanceof check
        // fails.
        Activity set = app.follow(main);
        assertTrue(String.valueOf(set), set instanceof SetActivity);
        return set;
    }

    @Test
    public void logOut() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = LogIn.startApp(app);
            LogIn.withPhone(app, main, PHONE);
            Activity set = openSettings(app, main);
            set.findViewById(R.id.m_out_login_tv).performClick();
            // Logging out finishes the settings screen at once, with no confirming dialog in
            // between.
            assertTrue(set.isFinishing());
            assertFalse(UserManager.getInstance().isLoggedIn());
            assertEquals("点击登录", LogIn.shownName(app, main, "点击登录"));
        }
    }

    /** UnregisterActivity's notice, then 10005: the stand-in forgets the user, so the number logs in as a new one. */
    @Test
    public void deleteAccount() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = LogIn.startApp(app);
            String userId = LogIn.withPhone(app, main, PHONE);
            Activity set = openSettings(app, main);
            set.findViewById(R.id.m_unregister_ll).performClick();
            Activity unregister = app.follow(set);
            assertTrue(String.valueOf(unregister), unregister instanceof UnregisterActivity);
            AppDriver.screenshot(unregister, "account-2-unregister");
            unregister.findViewById(R.id.confirm).performClick();
            // Confirms the dialog that the notice's button opens; the account is only removed
            // after this.
            LogIn.dialog().findViewById(R.id.dialog_common_tv_rigth).performClick();
            app.idleUntil(unregister::isFinishing);
            assertEquals("注销成功！", ShadowToast.getTextOfLatestToast());
            assertFalse(UserManager.getInstance().isLoggedIn());
            assertEquals("点击登录", LogIn.shownName(app, main, "点击登录"));

            // The settings screen is finished by hand so that withPhone walks from main's Mine tab
            // again.
            set.finish();
            // The server dropped the old user, so the same number must come back under a different
            // id.
            assertNotEquals(userId, LogIn.withPhone(app, main, PHONE));
        }
    }

    @Test
    public void clearCache() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity set = openSettings(app, LogIn.startApp(app));
            // A file made inside the image folder, so its removal shows the clear really ran.
            File image = new File(CommonConfig.getImagePath(), "cached.png");
            image.getParentFile().mkdirs();
            assertTrue(image.createNewFile());
            set.findViewById(R.id.m_clear_ll).performClick();
            LogIn.dialog().findViewById(R.id.dialog_common_tv_rigth).performClick();
            assertEquals("清除缓存成功!", ShadowToast.getTextOfLatestToast());
            assertFalse(image.exists());
        }
    }

    /** ResetAppListener: logs out, wipes the app's folder and starts the app again from its launcher. */
    @Test
    public void resetApp() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = LogIn.startApp(app);
            LogIn.withPhone(app, main, PHONE);
            Activity set = openSettings(app, main);
            File image = new File(CommonConfig.getImagePath(), "work.png");
            image.getParentFile().mkdirs();
            assertTrue(image.createNewFile());
            set.findViewById(R.id.m_reset_ll).performClick();
            LogIn.dialog().findViewById(R.id.dialog_common_tv_rigth).performClick();
            assertFalse(UserManager.getInstance().isLoggedIn());
            assertFalse(image.exists());
            // The next recorded start must be the launcher's SplashActivity with
            // FLAG_ACTIVITY_CLEAR_TASK set, so the old task does not stay underneath.
            Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(restart);
            assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        }
    }
}
