/*
 * Checks the hairstyle tool for a logged-in user: the home tile, the guide page, two dialogs and
 * the gallery picker lead into the hairstyle page, then a category is switched, a style tapped and
 * the build run. Every wait is a condition on loaded state, not a fixed delay. The tab count and
 * an image path on the local server show that the categories and the upload are done. The result
 * URL prefix shows the built picture has arrived.
 */
package com.velvabex.logoai.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.velvabex.logoai.R;
import com.velvabex.logoai.account.LogIn;
import com.velvabex.logoai.aiui.activity.AIGuidActivity;
import com.velvabex.logoai.aiui.activity.AIHairStyleActivity;
import com.velvabex.logoai.aiui.activity.MainActivity;
import com.velvabex.logoai.support.AppDriver;
import com.velvabex.logoai.support.Gallery;
import com.velvabex.logoai.support.HomeGrid;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Hairstyles for a logged-in user: the tool's guide page, a picked photo, the stand-in's styles
 * (11003) by category, and the photo with the chosen style (17110).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class HairStyleTest {

    @Test
    public void aLoggedInUserTriesAStyleOnAPhoto() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Gallery.takePhoto("hair");
            MainActivity main = LogIn.startApp(app);
            LogIn.withPhone(app, main, "13800001111");
            main.findViewById(R.id.m_home_ll).performClick();
            app.settle();
            HomeGrid.tap(app, main, "AI发型");

            // The tile opens the guide page first; the assertion message names the activity
            // actually reached.
            Activity guide = app.follow(main);
            assertTrue(String.valueOf(guide), guide instanceof AIGuidActivity);
            guide.findViewById(R.id.tv_goto_build).performClick();
            app.idle();
            // The confirm dialog must be answered before the import dialog shows. tapInDialog
            // throws when no dialog is showing, so the order of these two taps matters.
            PhotoSteps.tapInDialog(app, R.id.tv_dialog_confirm);
            PhotoSteps.tapInDialog(app, R.id.btn_import);
            // The photo goes back to the guide page, which then starts the hairstyle page; that is
            // why follow is called on guide.
            Gallery.pickFirst(app, guide);

            AIHairStyleActivity hair = (AIHairStyleActivity) app.follow(guide);
            TabLayout categories = hair.findViewById(R.id.tabLayout);
            // Both conditions must hold before a style is chosen: two category tabs loaded, and
            // the image path on the local server, meaning the photo was uploaded.
            app.idleUntil(() -> categories.getTabCount() == 2
                    && String.valueOf(hair.getImagePath()).startsWith(app.server.url()));
            // Selecting the second tab must set the current template id to h21 once the app is
            // idle.
            categories.getTabAt(1).select();
            app.idle();
            assertEquals("h21", hair.getTemplateId());
            // Waits for at least two styles in the list and taps the second one, at position 1.
            PhotoSteps.tapItem(app, (RecyclerView) hair.findViewById(R.id.recycle_img), 2, 1);
            AppDriver.screenshot(hair, "photo-hair-styles");

            TextView button = hair.findViewById(R.id.btn_build);
            button.performClick();
            // The build is done when the result URL points at a template file on the local server;
            // only then does the button label change.
            app.idleUntil(() -> hair.getImageUrl().startsWith(app.server.url() + "/files/template-"));
            assertEquals("保存图片", button.getText().toString());
            PhotoSteps.awaitPicture(app, hair.findViewById(R.id.iv_result));
            AppDriver.screenshot(hair, "photo-hair-result");
        }
    }
}
