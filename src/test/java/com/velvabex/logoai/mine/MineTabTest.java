package com.velvabex.logoai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.AIHistoryActivity;
import com.velvabex.logoai.aiui.activity.ColletionActivity;
import com.velvabex.logoai.aiui.activity.mine.AboutActivity;
import com.velvabex.logoai.aiui.activity.mine.PreLoginActivity;
import com.velvabex.logoai.pay.PayUser;
import com.velvabex.logoai.support.AppDriver;
import java.time.LocalDateTime;
import java.time.ZoneId;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import unnamed.UserManager;

/**
 * The Mine tab as a new user sees it: the login prompt, no VIP, the menu to each page; and as a
 * logged-in member: the masked phone, the ID, the refresh-VIP button, the VIP badge and the
 * membership's end.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class MineTabTest {
    @Test
    public void newUserSeesLoginPromptAndMenu() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = MineApp.mineTab(app);
            AppDriver.screenshot(main, "mine-1-tab");
            assertEquals("点击登录", ((TextView) main.findViewById(R.id.m_name_tv)).getText().toString());
            assertEquals(View.GONE, main.findViewById(R.id.m_userinfo_tv).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.m_ban_iv).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.iv_vip_icon).getVisibility());
            assertEquals(8, ((ListView) main.findViewById(R.id.m_type_lv)).getAdapter().getCount());

            // pull to refresh: a new user's view is drawn again and the refresh ends
            SmartRefreshLayout refresh = main.findViewById(R.id.refresh_loading);
            refresh.autoRefresh(0);
            app.settle();
            assertTrue(refresh.getState().toString(), !refresh.getState().isOpening);

            // the user row sends a new user to log in
            main.findViewById(R.id.m_userinfo_ll).performClick();
            assertEquals(PreLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            Activity about = MineApp.menu(app, main, "关于我们");
            assertTrue(String.valueOf(about), about instanceof AboutActivity);
            // the personalisation dialog opens for anyone; history and favourites ask a new user to log in
            assertNull(MineApp.menu(app, main, "个性化设置"));
            Dialog personalisation = ShadowDialog.getLatestDialog();
            assertTrue(personalisation.isShowing());
            assertNotNull(personalisation.findViewById(R.id.apply_tv));
            personalisation.dismiss();
            assertTrue(MineApp.menu(app, main, "生成记录") instanceof PreLoginActivity);
            assertTrue(MineApp.menu(app, main, "收藏记录") instanceof PreLoginActivity);
        }
    }

    @Test
    public void aMemberSeesTheirNameIdVipBadgeAndEnd() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = PayUser.start(app, "13800000301");
            assertEquals(View.GONE, main.findViewById(R.id.iv_vip_icon).getVisibility());
            // logged in on the tab that showed a new user: the refresh-VIP button is back
            assertEquals(View.VISIBLE, main.findViewById(R.id.refresh_vip_tv).getVisibility());
            LocalDateTime end = LocalDateTime.now().plusDays(40).withHour(12);
            PayUser.vip(app, main, end.atZone(ZoneId.systemDefault()).toEpochSecond());
            app.settle();
            AppDriver.screenshot(main, "mine-2-member");

            assertEquals("138****0301", ((TextView) main.findViewById(R.id.m_name_tv)).getText().toString());
            assertEquals("ID：" + UserManager.userId, ((TextView) main.findViewById(R.id.m_userinfo_tv)).getText().toString());
            assertEquals(View.VISIBLE, main.findViewById(R.id.iv_vip_icon).getVisibility());
            assertEquals(end.toLocalDate() + "到期", ((TextView) main.findViewById(R.id.m_vip_time_tv)).getText().toString());
            assertEquals(View.VISIBLE, main.findViewById(R.id.m_vip_pay_tv).getVisibility());
            // logged in, the history and favourites rows open their pages
            assertTrue(MineApp.menu(app, main, "生成记录") instanceof AIHistoryActivity);
            assertTrue(MineApp.menu(app, main, "收藏记录") instanceof ColletionActivity);
        }
    }
}
