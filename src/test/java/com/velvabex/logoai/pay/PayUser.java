package com.velvabex.logoai.pay;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.MainActivity;
import com.velvabex.logoai.support.AppDriver;
import java.util.ArrayList;
import unnamed.AuthRightCache;
import unnamed.LoginManager;
import unnamed.UserManager;

/** The pay tests' user: the app started from the launcher, agreed, and logged in by phone through the app's LoginManager. */
final class PayUser {
    private PayUser() {
    }

    /** Starts the app as a new user would and returns the main screen, logged in as {@code phone}. */
    static Activity start(AppDriver app, String phone) throws Exception {
        signOut();
        // the host's clock starts in 1970: the app's dates (coupon, membership end) are read against today's
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Activity splash = app.launch();
        Activity statement = app.follow(splash);
        statement.findViewById(R.id.m_sure_tv).performClick();
        Activity main = app.awaitNext(splash);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        if (phone != null) {
            boolean[] done = new boolean[1];
            LoginManager.getInstance(main).loginWithPhone(phone, new LoginManager.LoginCallback() {
                @Override
                public void onSuccess() {
                    done[0] = true;
                }

                @Override
                public void onFailed(String msg) {
                    throw new AssertionError("login failed: " + msg);
                }
            });
            app.idleUntil(() -> done[0]);
            assertTrue(UserManager.getInstance().isLoggedIn());
        }
        return main;
    }

    /** The app's classes keep the account and rights in static fields, which outlive a test: each test leaves logged out. */
    static void signOut() {
        UserManager.getInstance().clearUserInfo();
        AuthRightCache.functionRightList = new ArrayList<>();
    }
}
