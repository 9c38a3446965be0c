/*
 * Has the server record two logos under this device's id, then opens the records tab and waits
 * until both are listed. It then enters managing, selects all and deletes, and expects the empty
 * view to show in place of the list.
 */
package com.velvabex.logoai.logo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import com.velvabex.logoai.account.LogIn;
import java.time.Duration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import backend.LogoCommands;
import com.velvabex.logoai.BaseApplication;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.adapter.PagerAdapter;
import com.velvabex.logoai.support.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The records tab: this device's generated logos from the stand-in, managed, all selected and deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class GenerateRecordsTest {

    @Test
    public void recordsListThenSelectAllDeletesThem() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = LogIn.startApp(app);
            // logos this device made before (the test's own call to the stand-in)
            LogoCommands.generateForDevice(app.server, BaseApplication.getAppDeviceId(), "星光咖啡", "餐饮");
            LogoCommands.generateForDevice(app.server, BaseApplication.getAppDeviceId(), "Nova", "科技");

            main.findViewById(R.id.m_love_guidance_ll).performClick();
            app.advance(Duration.ofMillis(100)); // the tab reloads its list shortly after it opens
            ViewPager pager = main.findViewById(R.id.viewpager);
            // Page 3 is the records tab that the button above opens; its view is read after
            // advance, once the fragment has one.
            View tab = ((PagerAdapter) pager.getAdapter()).getItem(3).getView();
            RecyclerView list = tab.findViewById(R.id.recycler_view);
            // Two logos made above, so two rows are expected.
            app.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
            assertEquals(2, list.getAdapter().getItemCount());
            app.settle();
            AppDriver.screenshot(main, "logo-2-records");

            tab.findViewById(R.id.m_right_tv).performClick();
            tab.findViewById(R.id.tv_works_operate_allsel).performClick();
            tab.findViewById(R.id.tv_works_operate_dels).performClick();
            View empty = tab.findViewById(R.id.layout_empty);
            // Deletion ends after the clicks return, so this waits for the empty view before
            // checking that the list is hidden.
            app.idleUntil(() -> empty.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, empty.getVisibility());
            assertEquals(View.GONE, list.getVisibility());
        }
    }
}
