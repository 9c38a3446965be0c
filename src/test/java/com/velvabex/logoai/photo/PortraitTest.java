package com.velvabex.logoai.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.velvabex.logoai.R;
import com.velvabex.logoai.account.LogIn;
import com.velvabex.logoai.aiui.activity.AIBuildActivity;
import com.velvabex.logoai.aiui.activity.AIGuidActivity;
import com.velvabex.logoai.aiui.activity.MainActivity;
import com.velvabex.logoai.aiui.activity.mine.PreLoginActivity;
import com.velvabex.logoai.aiui.adapter.PagerAdapter;
import com.velvabex.logoai.support.AppDriver;
import com.velvabex.logoai.support.Gallery;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** AI portraits: the catalogue tab, a portrait's guide page, a picked photo uploaded, then the gate. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class PortraitTest {

    @Test
    public void aPortraitTakesAPickedPhotoToTheLoginGate() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Gallery.takePhoto("portrait");
            MainActivity main = LogIn.startApp(app);
            main.findViewById(R.id.m_lover_ll).performClick();
            app.settle();
            // the catalogue (11002): a tab per group, each page the group's portraits
            PagerAdapter tabs = (PagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter();
            ViewPager groups = tabs.getItem(1).getView().findViewById(R.id.viewPager);
            app.idleUntil(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 2);
            AppDriver.screenshot(main, "photo-1-portraits");
            RecyclerView portraits = groups.findViewById(R.id.recycler_view);
            PhotoSteps.tapItem(app, portraits, 2, 0);

            // the guide page shows the portrait's styles; start, agree to the hint, import a photo
            Activity guide = app.follow(main);
            assertTrue(String.valueOf(guide), guide instanceof AIGuidActivity);
            RecyclerView styles = guide.findViewById(R.id.rv_modle);
            app.idleUntil(() -> styles.getAdapter() != null && ((ImageView) guide.findViewById(R.id.iv_result)).getDrawable() != null);
            assertEquals(2, styles.getAdapter().getItemCount());
            AppDriver.screenshot(guide, "photo-2-portrait-guide");
            guide.findViewById(R.id.tv_goto_build).performClick();
            app.idle();
            PhotoSteps.tapInDialog(app, R.id.tv_dialog_confirm);
            PhotoSteps.tapInDialog(app, R.id.btn_import);
            Gallery.pickFirst(app, guide);

            // the build page uploads the photo to the stand-in's storage at once
            AIBuildActivity build = (AIBuildActivity) app.follow(guide);
            app.idleUntil(() -> String.valueOf(build.getImagePath()).startsWith(app.server.url() + "/files/"));
            assertTrue(build.getImagePath(), build.getImagePath().startsWith(app.server.url() + "/files/"));
            app.idleUntil(() -> ((ImageView) build.findViewById(R.id.iv_result)).getDrawable() != null);
            AppDriver.screenshot(build, "photo-3-portrait-build");

            // making the portrait needs a logged-in user: a new user is sent to log in
            build.findViewById(R.id.btn_build).performClick();
            app.idle();
            assertEquals(PreLoginActivity.class.getName(), PhotoSteps.nextScreen(build));
        }
    }
}
