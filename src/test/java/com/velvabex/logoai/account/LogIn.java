package com.velvabex.logoai.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;
import backend.AccountCommands;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.MainActivity;
import com.velvabex.logoai.aiui.activity.mine.MobileLoginActivity;
import com.velvabex.logoai.aiui.activity.mine.PreLoginActivity;
import com.velvabex.logoai.support.AppDriver;
import java.time.Duration;
import org.robolectric.shadows.ShadowDialog;
import unnamed.UserManager;

/**
 * Logs a user in through the UI, as a new user does from the Mine tab: "点击登录", then "other ways"
 * on the WeChat page, then the phone number and the SMS code the stand-in issued. For tests of
 * other jobs that need a logged-in user.
 */
public final class LogIn {
    private LogIn() {
    }

    /** From the launcher to MainActivity, agreeing to the statement. */
    public static MainActivity startApp(AppDriver app) throws Exception {
        Activity splash = app.launch();
        app.follow(splash).findViewById(R.id.m_sure_tv).performClick();
        Activity main = app.awaitNext(splash);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        return (MainActivity) main;
    }

    /** Opens the Mine tab of {@code main} and taps the user header: the login pages when logged out. */
    public static Activity openLogin(AppDriver app, Activity main) throws Exception {
        main.findViewById(R.id.m_mine_ll).performClick();
        app.settle();
        main.findViewById(R.id.m_userinfo_ll).performClick();
        Activity preLogin = app.follow(main);
        assertTrue(String.valueOf(preLogin), preLogin instanceof PreLoginActivity);
        return preLogin;
    }

    /** On the WeChat page, "other ways": the phone login page. */
    public static MobileLoginActivity phonePage(AppDriver app, Activity preLogin) throws Exception {
        preLogin.findViewById(R.id.sign_other_btn).performClick();
        Activity mobile = app.follow(preLogin);
        assertTrue(String.valueOf(mobile), mobile instanceof MobileLoginActivity);
        return (MobileLoginActivity) mobile;
    }

    /** Asks for a code for {@code phone} and returns the one the stand-in issued. */
    public static String requestCode(AppDriver app, Activity page, String phone) throws Exception {
        ((EditText) page.findViewById(R.id.m_phone_et)).setText(phone);
        page.findViewById(R.id.m_code_tv).performClick();
        app.idleUntil(() -> AccountCommands.issuedCode(app.server, phone) != null);
        app.settle();
        String code = AccountCommands.issuedCode(app.server, phone);
        assertNotNull("no code issued to " + phone, code);
        return code;
    }

    /** Ticks the agreement, enters {@code code} and logs in; waits until the page has closed. */
    public static void submit(AppDriver app, Activity page, String code) throws Exception {
        page.findViewById(R.id.m_choice_iv).performClick();
        ((EditText) page.findViewById(R.id.m_code_et)).setText(code);
        page.findViewById(R.id.m_login_tv).performClick();
        app.idleUntil(page::isFinishing);
        assertTrue("login page still open", page.isFinishing());
    }

    /**
     * The whole way, from MainActivity (any tab) to a logged-in user on the Mine tab; returns the
     * user id.
     */
    public static String withPhone(AppDriver app, Activity main, String phone) throws Exception {
        Activity page = phonePage(app, openLogin(app, main));
        submit(app, page, requestCode(app, page, phone));
        assertEquals(phone, UserManager.getInstance().phone);
        shownName(app, main, phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        return UserManager.userId;
    }

    /**
     * The name in the Mine tab's header once the app has refreshed it (a second after a login or
     * logout event, then 10004 and 10006); waits for {@code expected}.
     */
    public static String shownName(AppDriver app, Activity main, String expected) throws Exception {
        TextView name = main.findViewById(R.id.m_name_tv);
        app.advance(Duration.ofSeconds(2));
        app.idleUntil(() -> name.getText().toString().equals(expected));
        return name.getText().toString();
    }

    /** The dialog on top, for tapping its buttons. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }
}
