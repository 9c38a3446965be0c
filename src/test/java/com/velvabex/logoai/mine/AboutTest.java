/*
 * Opens About from the Mine menu and checks the version label, the result of the update check, the
 * hidden channel toast and the privacy link, all on one AboutActivity instance. The channel toast
 * needs three taps in a row on the logo. The privacy row opens HelpActivity with the URL from
 * Utils.getPricacyUrl in its key_url extra.
 */
package com.velvabex.logoai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.mine.HelpActivity;
import com.velvabex.logoai.support.AppDriver;
import com.velvabex.logoai.utils.Utils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Mine, About: the version, the update check against the stand-in's configuration, the legal pages, the channel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class AboutTest {
    @Test
    public void aboutShowsVersionChecksForUpdatesAndOpensThePrivacyPolicy() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity about = MineApp.menu(app, MineApp.mineTab(app), "关于我们");
            AppDriver.screenshot(about, "mine-about");
            // The label is a fixed prefix followed by Utils.getVersionName().
            assertEquals("版本号：" + Utils.getVersionName(), ((TextView) about.findViewById(R.id.m_version_num_tv)).getText().toString());
            // the stand-in's configuration names no newer version (10301 newversioncode 10003)
            assertEquals(View.GONE, about.findViewById(R.id.tv_newversion).getVisibility());
            // The publicity row stays hidden as well.
            assertEquals(View.GONE, about.findViewById(R.id.m_publicity_ll).getVisibility());
            // With no newer version available, tapping the version row gives the up-to-date toast
            // instead of starting a download.
            about.findViewById(R.id.m_version_ll).performClick();
            assertEquals("已是最新版", ShadowToast.getTextOfLatestToast());

            // three quick taps on the logo show the channel
            for (int i = 0; i < 3; i++) {
                // The taps happen without advancing the clock, so all three fall together; only
                // after the third does the channel toast appear.
                about.findViewById(R.id.logo).performClick();
            }
            assertEquals("official", ShadowToast.getTextOfLatestToast());

            about.findViewById(R.id.m_privacy_ll).performClick();
            Activity help = app.follow(about);
            assertTrue(String.valueOf(help), help instanceof HelpActivity);
            // The extra holds a String, so equals compares it directly with the URL from Utils.
            assertEquals(Utils.getPricacyUrl(), help.getIntent().getSerializableExtra("key_url"));
            // endsWith allows any prefix in front of the privacy title.
            assertTrue(((TextView) help.findViewById(R.id.m_title_tv)).getText().toString().endsWith("隐私政策"));
        }
    }
}
