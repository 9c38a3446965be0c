/*
 * Drives the satisfaction rating reached from About in two cases. With no stars, the submit button
 * only toasts. After four stars are set, a user who has not logged in is sent to PreLoginActivity
 * instead of submitting. A logged-in user's stars and text are submitted and the page finishes.
 * The server then holds exactly one advice entry, whose content joins the rating and the text with
 * a bar.
 */
package com.velvabex.logoai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import com.google.gson.JsonObject;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.mine.EvaActivity;
import com.velvabex.logoai.aiui.activity.mine.PreLoginActivity;
import com.velvabex.logoai.pay.PayUser;
import com.velvabex.logoai.support.AppDriver;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import unnamed.UserManager;

/**
 * About, satisfaction rating: no stars is refused; with stars a new user is sent to log in first,
 * and a logged-in user's rating is sent (10501).
 */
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
            // Checked before any rating is set, so the bar is still at zero stars.
            assertEquals("请给满意度打分!", ShadowToast.getTextOfLatestToast());

            ((SimpleRatingBar) eva.findViewById(R.id.m_eva_star)).setRating(4);
            // The class annotations fix native graphics and a 360x760dp xxhdpi screen, so the
            // screenshot is drawn at a set size.
            AppDriver.screenshot(eva, "mine-rating");
            eva.findViewById(R.id.m_eva_tv).performClick();
            // Four stars pass the star check, so a logged-out user's next screen is login rather
            // than submission.
            Activity login = app.follow(eva);
            assertTrue(String.valueOf(login), login instanceof PreLoginActivity);
        }
    }

    @Test
    public void aLoggedInUsersRatingIsSent() throws Exception {
        try (AppDriver app = new AppDriver()) {
            // PayUser.start logs in with the given phone first, so this About page belongs to a
            // logged-in user.
            Activity about = MineApp.menu(app, PayUser.start(app, "13800000304"), "关于我们");
            about.findViewById(R.id.m_eva_ll).performClick();
            Activity eva = app.follow(about);
            ((SimpleRatingBar) eva.findViewById(R.id.m_eva_star)).setRating(4);
            ((EditText) eva.findViewById(R.id.m_input_et)).setText("好用");
            eva.findViewById(R.id.m_eva_tv).performClick();
            // The page finishing marks the submission as done; waiting on it also lets the request
            // reach the server before the entries are read.
            app.idleUntil(eva::isFinishing);
            assertEquals("满意度测评已提交!", ShadowToast.getTextOfLatestToast());
            List<JsonObject> sent = app.server.advice(UserManager.userId);
            assertEquals(1, sent.size());
            assertEquals("满意度测评", sent.get(0).get("title").getAsString());
            // The float rating 4 is written as 4.0, followed by a bar and the typed text.
            assertEquals("4.0|好用", sent.get(0).get("content").getAsString());
        }
    }
}
