/*
 * Tests the login pages reached from the Mine tab, each with its own AppDriver. One test does a
 * full phone and SMS code login. Others cover the page's refusals of bad numbers and codes, a code
 * request the server refuses, and the one-key and app-based login buttons, which fail and leave
 * nobody logged in. The LogIn helpers do the navigation, and the checks read toasts, UserManager
 * and the codes the server issued.
 */
package com.velvabex.logoai.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import backend.AccountCommands;
import com.velvabex.logoai.R;
import com.velvabex.logoai.support.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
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
            // withPhone returns UserManager.userId, which the header's ID line must show with its
            // prefix.
            String userId = LogIn.withPhone(app, main, "13800001234");
            assertTrue(UserManager.getInstance().isLoggedIn() && !UserManager.sessionId.isEmpty());
            TextView name = main.findViewById(R.id.m_name_tv);
            // The header masks the middle four digits: 13800001234 keeps 138 and 1234, giving
            // 138****1234.
            assertEquals("138****1234", name.getText().toString());
            assertEquals("ID：" + userId, ((TextView) main.findViewById(R.id.m_userinfo_tv)).getText().toString());
            AppDriver.screenshot(main, "account-1-mine-logged-in");
        }
    }

    /** The page's own checks: a malformed number gets no code; an empty or wrong code logs nobody in. */
    @Test
    public void malformedNumberAndWrongOrEmptyCodeAreRefused() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity page = LogIn.phonePage(app, LogIn.openLogin(app, LogIn.startApp(app)));
            ((EditText) page.findViewById(R.id.m_phone_et)).setText("1380000123");
            page.findViewById(R.id.m_code_tv).performClick();
            app.settle();
            assertEquals("手机号格式不正确!", ShadowToast.getTextOfLatestToast());
            assertNull(AccountCommands.issuedCode(app.server, "1380000123"));

            String code = LogIn.requestCode(app, page, "13800005678");
            // the code button, counting down, reads on its field
            TextView codeButton = page.findViewById(R.id.m_code_tv);
            // The countdown sits on its parent's GradientDrawable, so contrast is measured against
            // that fill colour, not a background of the button itself.
            int field = ((GradientDrawable) ((View) codeButton.getParent()).getBackground()).getColor().getDefaultColor();
            assertTrue(codeButton.getText().toString(), codeButton.getText().toString().endsWith("s)"));
            // A contrast ratio of at least 4.5 between the countdown text and that field colour.
            assertTrue(ColorUtils.calculateContrast(codeButton.getCurrentTextColor(), field) >= 4.5);
            page.findViewById(R.id.m_choice_iv).performClick();
            // The agreement is ticked but the code field is still empty, so the click must stop at
            // the empty-code toast.
            page.findViewById(R.id.m_login_tv).performClick();
            assertEquals("请输入验证码!", ShadowToast.getTextOfLatestToast());
            ((EditText) page.findViewById(R.id.m_code_et)).setText(code.equals("000000") ? "111111" : "000000");
            page.findViewById(R.id.m_login_tv).performClick();
            app.settle();
            assertEquals("验证码不正确!", ShadowToast.getTextOfLatestToast());
            assertFalse(page.isFinishing());
            assertFalse(UserManager.getInstance().isLoggedIn());
            // the right code, typed with another number than the one it was sent to
            ((EditText) page.findViewById(R.id.m_code_et)).setText(code);
            ((EditText) page.findViewById(R.id.m_phone_et)).setText("13800005679");
            page.findViewById(R.id.m_login_tv).performClick();
            app.settle();
            assertFalse(page.isFinishing());
            assertFalse(UserManager.getInstance().isLoggedIn());
        }
    }

    /** A refused code request tells so, and the code button stays as it was. */
    @Test
    public void refusedCodeRequestStartsNoCountdown() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity page = LogIn.phonePage(app, LogIn.openLogin(app, LogIn.startApp(app)));
            // From here the server refuses calls under the key 10001, so the code request fails
            // and the button must keep its idle text instead of starting a countdown.
            app.server.refuse("10001");
            ((EditText) page.findViewById(R.id.m_phone_et)).setText("13800005678");
            page.findViewById(R.id.m_code_tv).performClick();
            app.settle();
            assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
            assertEquals("获取验证码", ((TextView) page.findViewById(R.id.m_code_tv)).getText().toString());
        }
    }

    /** One-key login through the phone-auth stand-in: no carrier network, so it sends the user to the other ways. */
    @Test
    public void oneKeyLoginFallsBackWithoutCarrier() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity page = LogIn.phonePage(app, LogIn.openLogin(app, LogIn.startApp(app)));
            page.findViewById(R.id.m_one_login_ll).performClick();
            // The one-key option first opens a dialog, and this confirms it.
            LogIn.dialog().findViewById(R.id.positive).performClick();
            app.settle();
            assertEquals("一键登录失败请使用其他登录方式", ShadowToast.getTextOfLatestToast());
            assertFalse(UserManager.getInstance().isLoggedIn());
        }
    }

    /** WeChat on the first login page and QQ on the phone page, through the share stand-in (neither app is installed). */
    @Test
    public void weChatAndQqAskForTheirApps() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = LogIn.startApp(app);
            Activity preLogin = LogIn.openLogin(app, main);
            preLogin.findViewById(R.id.m_choice_iv).performClick();
            preLogin.findViewById(R.id.sign_weixin_btn).performClick();
            app.settle();
            assertEquals("请先安装微信！", ShadowToast.getTextOfLatestToast());
            // The first login page finishes even though nobody logged in, which is why the second
            // half opens the login pages again from main.
            assertTrue(preLogin.isFinishing());

            Activity page = LogIn.phonePage(app, LogIn.openLogin(app, main));
            page.findViewById(R.id.m_choice_iv).performClick();
            page.findViewById(R.id.qq).performClick();
            app.settle();
            assertEquals("请先安装QQ！", ShadowToast.getTextOfLatestToast());
            assertFalse(UserManager.getInstance().isLoggedIn());
        }
    }
}
