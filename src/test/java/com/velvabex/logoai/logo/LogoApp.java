package com.velvabex.logoai.logo;

import android.app.Activity;
import com.velvabex.logoai.R;
import com.velvabex.logoai.support.AppDriver;

/** The way in that the logo jobs share: first run from the launcher, agreeing, to the main screen. */
final class LogoApp {
    private LogoApp() {
    }

    static Activity startMain(AppDriver app) throws Exception {
        Activity splash = app.launch();
        Activity statement = app.follow(splash);
        statement.findViewById(R.id.m_sure_tv).performClick();
        return app.awaitNext(splash);
    }
}
