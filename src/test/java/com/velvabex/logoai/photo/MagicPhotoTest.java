/*
 * Follows a user who is not logged in through the magic photo flow. A recommended home section
 * opens the magic photo page, and a gallery photo replaces the add button. A template tap names
 * the template and brings a preview into the result view. The build tap is the gate: it only
 * records the next started activity, which must be the pre-login page.
 */
package com.velvabex.logoai.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.account.LogIn;
import com.velvabex.logoai.aiui.activity.MagicPhotoActivity;
import com.velvabex.logoai.aiui.activity.MainActivity;
import com.velvabex.logoai.aiui.activity.mine.PreLoginActivity;
import com.velvabex.logoai.support.AppDriver;
import com.velvabex.logoai.support.Gallery;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Magic photo: a home category, a picked photo and one of the category's templates, then the gate. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class MagicPhotoTest {

    @Test
    public void aCategoryTakesAPhotoAndATemplateToTheLoginGate() throws Exception {
        try (AppDriver app = new AppDriver()) {
            Gallery.takePhoto("magic");
            MainActivity main = LogIn.startApp(app);
            // Waits for at least three recommended sections and taps the first.
            PhotoSteps.tapItem(app, main.findViewById(R.id.rvRecommendedSections), 3, 0);

            Activity magic = app.follow(main);
            assertTrue(String.valueOf(magic), magic instanceof MagicPhotoActivity);
            RecyclerView templates = magic.findViewById(R.id.rv);
            magic.findViewById(R.id.tv_photo_add).performClick();
            app.idle();
            Gallery.pickFirst(app, magic);
            // Once a photo is picked the add button is hidden, which shows that the pick reached
            // this page.
            assertEquals(View.GONE, magic.findViewById(R.id.tv_photo_add).getVisibility());

            // the category's templates (80208); the tapped one is named under the photo
            PhotoSteps.tapItem(app, templates, 1, 0);
            // The name must be visible and non-empty; its text comes from the template list and is
            // not fixed here.
            TextView name = magic.findViewById(R.id.tv_temp_name);
            assertEquals(View.VISIBLE, name.getVisibility());
            assertTrue(name.getText().length() > 0);
            // The preview loads in the background, so the wait ends only once the result view
            // holds a drawable.
            app.idleUntil(() -> ((ImageView) magic.findViewById(R.id.iv_result)).getDrawable() != null);
            AppDriver.screenshot(magic, "photo-magic");

            // making it needs a logged-in user: a new user is sent to log in
            magic.findViewById(R.id.btn_build).performClick();
            app.idle();
            // nextScreen only peeks, so the pre-login intent stays queued rather than being
            // consumed.
            assertEquals(PreLoginActivity.class.getName(), PhotoSteps.nextScreen(magic));
        }
    }
}
