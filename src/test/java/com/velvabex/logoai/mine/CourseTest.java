/*
 * Starts the course activity directly with the extra key "1", waits for its WebView to receive the
 * course HTML, and checks that a new user sees the VIP button and that tapping it launches
 * VipCenterActivity.
 */
package com.velvabex.logoai.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.account.LogIn;
import com.velvabex.logoai.aiui.activity.RelationshipCourseInfoActivity;
import com.velvabex.logoai.aiui.activity.mine.VipCenterActivity;
import com.velvabex.logoai.support.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The course page (nothing in the app starts it): the course from the stand-in (1192), and the VIP offer. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {
    @Test
    public void courseLoadsAndOffersVipToANewUser() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Activity main = LogIn.startApp(app);
            Activity course = app.start(new Intent(main, RelationshipCourseInfoActivity.class).putExtra("key", "1"));
            WebView web = course.findViewById(R.id.web_view);
            // The course content arrives asynchronously and is passed to loadDataWithBaseURL. The
            // shadow's record of that call stays null until then, so the test polls for it.
            app.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>品牌标志入门</h3>"));

            View vip = course.findViewById(R.id.open_vip_iv);
            assertEquals(View.VISIBLE, vip.getVisibility());
            vip.performClick();
            // getNextStartedActivity only reads the recorded intent. The VIP activity is not
            // followed or created.
            assertEquals(VipCenterActivity.class.getName(), shadowOf(course).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
