package com.velvabex.logoai.pay;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import com.velvabex.logoai.account.LogIn;
import com.velvabex.logoai.support.AppDriver;
import java.util.ArrayList;
import unnamed.AuthRightCache;
import unnamed.UserManager;

/** The pay tests' user: the app started from the launcher, agreed, and logged in by phone through the login pages. */
final class PayUser {
    private PayUser() {
    }

    /** Starts the app as a new user would and returns the main screen, logged in as {@code phone} unless it is null. */
    static Activity start(AppDriver app, String phone) throws Exception {
        signOut();
        // the host's clock starts in 1970: the app's dates (coupon, membership end) are read against today's
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Activity main = LogIn.startApp(app);
        if (phone != null) {
            LogIn.withPhone(app, main, phone);
            assertTrue(UserManager.getInstance().isLoggedIn());
        }
        return main;
    }

    /** The app's classes keep the account and rights in static fields, which outlive a test: each test leaves logged out. */
    static void signOut() {
        LogIn.out();
        AuthRightCache.functionRightList = new ArrayList<>();
    }
}
