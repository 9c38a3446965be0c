package com.velvabex.logoai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.mine.EvaActivity;
import com.velvabex.logoai.aiui.activity.mine.PreLoginActivity;
import com.velvabex.logoai.support.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** About, satisfaction rating: no stars is refused; with stars a new user is sent to log in first. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class RatingTest {
    @Test
    public void ratingNeedsStarsThenLogin() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity about = MineApp.menu(app, MineApp.mineTab(app), "关于我们");
            about.findViewById(R.id.m_eva_ll).performClick();
            Activity eva = app.follow(about);
            assertTrue(String.valueOf(eva), eva instanceof EvaActivity);

            eva.findViewById(R.id.m_eva_tv).performClick();
            assertEquals("请给满意度打分!", ShadowToast.getTextOfLatestToast());

            ((SimpleRatingBar) eva.findViewById(R.id.m_eva_star)).setRating(4);
            AppDriver.screenshot(eva, "mine-rating");
            eva.findViewById(R.id.m_eva_tv).performClick();
            Activity login = app.follow(eva);
            assertTrue(String.valueOf(login), login instanceof PreLoginActivity);
        }
    }
}
