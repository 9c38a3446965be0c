/*
 * Drives the app from its launcher under Robolectric through an AppDriver: splash, then the
 * agreement screen, then MainActivity. The first test accepts the agreement and waits for the home
 * feed to fill. It then clicks each tab button in turn and checks the pager page and the fragment
 * shown, saving a screenshot at each step. The second test declines the agreement and expects a
 * dialog, with the splash still alive and the agreement screen finishing.
 */
package com.velvabex.logoai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.velvabex.logoai.aiui.activity.MainActivity;
import com.velvabex.logoai.aiui.activity.StatementActivity;
import com.velvabex.logoai.aiui.adapter.PagerAdapter;
import com.velvabex.logoai.support.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import unnamed.GenerateRecordsFragment;
import unnamed.HomeFragment;
import unnamed.LogoBuildFragment;
import unnamed.MineFragment;
import unnamed.PortraitBeanFactory;

/** The first run from the launcher: splash, agreement, main screen and its five tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class AppStartTest {
    /**
     * Tab buttons in pager order: clicking entry i must bring up page i, whose fragment must match
     * TAB_FRAGMENTS[i], so both arrays keep the same length and order.
     */
    private static final int[] TABS = {R.id.m_home_ll, R.id.m_lover_ll, R.id.m_tianjia_ll, R.id.m_love_guidance_ll, R.id.m_mine_ll};
    private static final Class<?>[] TAB_FRAGMENTS = {HomeFragment.class, PortraitBeanFactory.class, LogoBuildFragment.class,
            GenerateRecordsFragment.class, MineFragment.class};

    /** Also the README's start command: saves a PNG of each screen under target/screens/. */
    @Test
    public void startFromLauncher() throws Exception {
        // try-with-resources closes the driver even when an assertion fails part way through.
        try (AppDriver app = new AppDriver()) {
            Activity splash = app.launch();
            AppDriver.screenshot(splash, "1-splash");
            Activity statement = app.follow(splash);
            assertTrue(String.valueOf(statement), statement instanceof StatementActivity);
            AppDriver.screenshot(statement, "2-agreement");

            statement.findViewById(R.id.m_sure_tv).performClick();
            Activity main = app.awaitNext(splash);
            assertTrue(String.valueOf(main), main instanceof MainActivity);
            // the home feed: the stand-in's template categories, each with its templates
            RecyclerView sections = main.findViewById(R.id.rvRecommendedSections);
            // The feed's adapter is set and filled after the screen opens, so this waits for both
            // the adapter and its three sections before asserting the count.
            app.idleUntil(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() == 3);
            assertEquals(3, sections.getAdapter().getItemCount());
            AppDriver.screenshot(main, "3-main-home");

            ViewPager pager = main.findViewById(R.id.viewpager);
            // Each click is checked on its own page index, so a button wired to the wrong page
            // fails at that step with its index.
            for (int i = 0; i < TABS.length; i++) {
                main.findViewById(TABS[i]).performClick();
                app.settle();
                assertEquals(i, pager.getCurrentItem());
                Fragment shown = ((PagerAdapter) pager.getAdapter()).getItem(i);
                // The fragment must be of the expected class and also resumed, so a page that is
                // selected but not yet brought up still fails.
                assertTrue(shown.getClass().getSimpleName(), TAB_FRAGMENTS[i].isInstance(shown) && shown.isResumed());
                AppDriver.screenshot(main, "4-tab-" + i + "-" + shown.getClass().getSimpleName());
            }
        }
    }

    @Test
    public void refusingTheAgreementShowsItAgainInPlace() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity splash = app.launch();
            Activity statement = app.follow(splash);
            statement.findViewById(R.id.m_cancle_tv).performClick();
            app.idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            assertTrue(dialog.isShowing());
            // Declining keeps the splash alive and finishes only the agreement screen, while the
            // dialog shows on top.
            assertTrue(splash.isFinishing() == false && statement.isFinishing());
        }
    }
}
