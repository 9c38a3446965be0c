package com.velvabex.logoai.pay;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvabex.logoai.R;
import com.velvabex.logoai.account.LogIn;
import com.velvabex.logoai.support.AppDriver;
import java.time.Duration;
import unnamed.FeedbackConfig;
import unnamed.UserManager;

/** The pay tests' user: the app started from the launcher, agreed, and logged in by phone through the login pages. */
public final class PayUser {
    private PayUser() {
    }

    /** Starts the app as a new user would and returns the main screen, logged in as {@code phone} unless it is null. */
    public static Activity start(AppDriver app, String phone) throws Exception {
        // the host's clock starts in 1970: the app's dates (coupon, membership end) are read against today's
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Activity main = LogIn.startApp(app);
        if (phone != null) {
            LogIn.withPhone(app, main, phone);
            assertTrue(UserManager.getInstance().isLoggedIn());
        }
        return main;
    }

    /**
     * The test's own grant: the logged-in user is a member until {@code endSeconds}. The app
     * learns it as a user would, by pulling the Mine tab to refresh (10004, 10006).
     */
    public static void vip(AppDriver app, Activity main, long endSeconds) throws Exception {
        app.server.grantVip(UserManager.userId, endSeconds);
        main.findViewById(R.id.m_mine_ll).performClick();
        ((SmartRefreshLayout) main.findViewById(R.id.refresh_loading)).autoRefresh(0);
        app.idleUntil(() -> {
            app.advance(Duration.ofMillis(100));
            return FeedbackConfig.getInstance().isVip();
        });
        assertTrue(FeedbackConfig.getInstance().isVip());
    }
}
