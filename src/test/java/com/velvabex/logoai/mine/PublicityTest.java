/*
 * Writes an oppo UMENG_CHANNEL value into the package manager's record of this app and reloads
 * ChannelConfig.channel from it. It then checks that the About page shows the publicity row, and
 * that the row opens PublicityActivity with its title. The static channel is restored in finally,
 * so later tests in the same JVM see the value they saw before.
 */
package com.velvabex.logoai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.mine.PublicityActivity;
import com.velvabex.logoai.support.AppDriver;
import com.velvabex.logoai.utils.Utils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ChannelConfig;

/** On the "oppo" channel (the build's UMENG_CHANNEL), About offers the algorithm publicity page. */
@RunWith(RobolectricTestRunner.class)
public class PublicityTest {
    @Test
    public void oppoBuildShowsThePublicityPage() throws Exception {
        // the channel build: its manifest names the channel
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // getInternalMutablePackageInfo returns Robolectric's own package record, so an edit to it
        // is what the app reads back through the package manager.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg);
        // metaData is null when the manifest declares none, so a Bundle is created before
        // putString.
        if (info.applicationInfo.metaData == null) {
            info.applicationInfo.metaData = new Bundle();
        }
        info.applicationInfo.metaData.putString("UMENG_CHANNEL", "oppo");
        // the app reads the channel once a process (InitSdkTask.preInit); this test JVM has read it before
        String before = ChannelConfig.channel;
        // Read after the edit, so Utils.getAppChannel returns oppo here.
        ChannelConfig.channel = Utils.getAppChannel();
        try (AppDriver app = new AppDriver()) {
            Activity about = MineApp.menu(app, MineApp.mineTab(app), "关于我们");
            View row = about.findViewById(R.id.m_publicity_ll);
            assertEquals(View.VISIBLE, row.getVisibility());
            row.performClick();
            Activity publicity = app.follow(about);
            assertTrue(String.valueOf(publicity), publicity instanceof PublicityActivity);
            assertEquals("算法备案公示", ((TextView) publicity.findViewById(R.id.m_title_tv)).getText().toString());
        } finally {
            // Restored even when an assertion above fails.
            ChannelConfig.channel = before;
        }
    }
}
